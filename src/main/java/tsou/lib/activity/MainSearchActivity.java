package tsou.lib.activity;

import android.app.Activity;

/**
 * Search. It opens with its title; nothing else is asked of it.
 */
public class MainSearchActivity extends Activity {
}

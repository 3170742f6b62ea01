package tsou.lib.activity;

import android.app.Activity;

/**
 * The signed-in user's collection. It opens with its title; nothing else is asked of it.
 */
public class MainCollectionActivity extends Activity {
}

package tsou.lib.activity;

import android.app.Activity;

/**
 * More, for apps of Category.SPECIAL. It opens with its title; nothing else is asked of it.
 */
public class SpecialMoreActivity extends Activity {
}

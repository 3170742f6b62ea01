package tsou.lib.activity;

import android.app.Activity;

/**
 * The signed-in user's personal centre. It opens with its title; nothing else is asked of it.
 */
public class PersonalCenterActivity extends Activity {
}

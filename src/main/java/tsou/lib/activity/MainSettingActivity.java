package tsou.lib.activity;

import android.app.Activity;

/**
 * Settings, for apps of Category.NORMAL. It opens with its title; nothing else is asked of it.
 */
public class MainSettingActivity extends Activity {
}

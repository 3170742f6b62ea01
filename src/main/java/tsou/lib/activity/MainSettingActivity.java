/*
 * Adds nothing to Activity; the home's more entry opens it.
 */
package tsou.lib.activity;

import android.app.Activity;

public class MainSettingActivity extends Activity {
}

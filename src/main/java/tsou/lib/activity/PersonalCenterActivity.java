/*
 * Adds nothing to Activity; sign-in opens it for TASK_SPECIAL_PERSONAL.
 */
package tsou.lib.activity;

import android.app.Activity;

public class PersonalCenterActivity extends Activity {
}

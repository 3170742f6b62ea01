/*
 * Adds nothing to Activity; sign-in opens it for TASK_COLLECT.
 */
package tsou.lib.activity;

import android.app.Activity;

public class MainCollectionActivity extends Activity {
}

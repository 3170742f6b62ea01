/*
 * Adds nothing to Activity; the home's search entry opens it.
 */
package tsou.lib.activity;

import android.app.Activity;

public class MainSearchActivity extends Activity {
}

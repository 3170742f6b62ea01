/*
 * Adds nothing to Activity; more entry opens it in SPECIAL category.
 */
package tsou.lib.activity;

import android.app.Activity;

public class SpecialMoreActivity extends Activity {
}

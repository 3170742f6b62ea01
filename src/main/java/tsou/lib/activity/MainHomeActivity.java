/*
 * Builds the launcher screen in code as a vertical LinearLayout. The view class named by
 * TsouConfig.VIEW_MAIN_TITLE goes first, then one VIEW_OTHER for each OTHER entry in
 * HOME_DEFINED_TYPE, in that array's order. addPart builds each part by reflection through its
 * (Context) constructor, adds it at full width and wrapped height, and then starts its data load.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import tsou.lib.config.TsouConfig;
import tsou.lib.view.BaseView;

/** The launcher: the title view and each home part one under the other, each loading its data. */
public class MainHomeActivity extends Activity {
	private LinearLayout mHome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, so it runs first.
		if (!TsouConfig.HOME_HAS_TITLE_BAR) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		mHome = new LinearLayout(this);
		mHome.setOrientation(LinearLayout.VERTICAL);
		addPart(TsouConfig.VIEW_MAIN_TITLE);
		for (TsouConfig.HomePart part : TsouConfig.HOME_DEFINED_TYPE) {
			if (part == TsouConfig.HomePart.OTHER) {
				addPart(TsouConfig.VIEW_OTHER);
			}
		}
		setContentView(mHome);
	}

	private void addPart(Class<? extends BaseView> part) {
		try {
			BaseView view = part.getConstructor(Context.class).newInstance(this);
			mHome.addView(view.getView(), -1, -2);
			view.loadData();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}

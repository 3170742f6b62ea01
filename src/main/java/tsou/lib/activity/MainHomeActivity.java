package tsou.lib.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import tsou.lib.config.TsouConfig;
import tsou.lib.view.BaseView;

/**
 * The launcher: the title view, then each home part, one under the other, each loading its data.
 */
public class MainHomeActivity extends Activity {
	private LinearLayout mHome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
		BaseView view;
		try {
			view = part.getConstructor(Context.class).newInstance(this);
		} catch (Exception e) {
			throw new IllegalStateException(part + " needs a (Context) constructor", e);
		}
		mHome.addView(view.getView(), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		view.loadData();
	}
}

/*
 * Inflates the main_home_title layout as a title bar; attached data is ignored, and the view only
 * adds a check on the shared user id.
 */
package tsou.view;

import android.content.Context;

import tsou.activity.tsou.activity.zhihuixiaoshan.ui.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.view.BaseView;

public class MainHomeTitleView extends BaseView {

	public MainHomeTitleView( Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.main_home_title, null);
		
	}
	
	/**
	 * Any value other than the empty string, spaces included, counts as having an id.
	 */
	public boolean hasUserId(){
		return !AppShareData.userId.equals("");
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> asyncResult)
			throws Exception {

	}


}

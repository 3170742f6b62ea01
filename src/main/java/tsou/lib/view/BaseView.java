/*
 * Base class for the home's parts. The constructor calls initView, so a subclass's own field
 * initializers have not yet run when it builds mContainer. loadData asks the server for "channel"
 * and, on the main thread, passes a SUCCESS result to onDataAttached. A failure logs its message
 * as a warning, and an exception thrown by onDataAttached is logged as an error under the tag
 * BaseView, so neither one stops the app.
 */
package tsou.lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;

/** A part of the home: initView() builds mContainer, loadData() hands it the app's channels. */
public abstract class BaseView implements View.OnClickListener {
	protected Context mContext;
	protected View mContainer;
	protected CommonAsyncTask mCommonAsyncTask = new CommonAsyncTask();

	public BaseView(Context context) {
		mContext = context;
		initView();
	}

	protected abstract void initView();

	protected abstract void onDataAttached(AsyncResult<? extends TsouBean> asyncResult)
			throws Exception;

	public View getView() {
		return mContainer;
	}

	public void loadData() {
		Async.load("channel", ChannelBean.class, (type, result, from) -> {
			try {
				if (type == AsyncResult.ResultType.SUCCESS) {
					onDataAttached(result);
				} else {
					Log.w("BaseView", result.msg);
				}
			} catch (Exception e) {
				Log.e("BaseView", "channels not shown", e);
			}
		});
	}

	protected View inflate(int resource, ViewGroup root) {
		return LayoutInflater.from(mContext).inflate(resource, root);
	}

	public void startActivity(Intent intent) {
		mContext.startActivity(intent);
	}

	/**
	 * Casts the context, so this needs an Activity context.
	 */
	public void startActivityForResult(Intent intent, int requestCode) {
		((Activity) mContext).startActivityForResult(intent, requestCode);
	}

	public Context getContext() {
		return mContext;
	}

	@Override
	public void onClick(View v) {
	}
}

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

/**
 * A part of the home screen: initView() builds mContainer, loadData() hands the app's channels to
 * onDataAttached.
 */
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

	/** Nothing is attached when the channels can't be loaded. */
	public void loadData() {
		Async.load("channel", ChannelBean.class,
				new Async.TaskStatusListener<AsyncResult<ChannelBean>>() {
					@Override
					public void onResult(AsyncResult.ResultType type,
							AsyncResult<ChannelBean> result, Async.LoadedFrom loadedFrom) {
						if (type != AsyncResult.ResultType.SUCCESS) {
							Log.w("BaseView", result.msg);
							return;
						}
						try {
							onDataAttached(result);
						} catch (Exception e) {
							Log.e("BaseView", "channels not shown", e);
						}
					}
				});
	}

	protected View inflate(int resource, ViewGroup root) {
		return LayoutInflater.from(mContext).inflate(resource, root);
	}

	public void startActivity(Intent intent) {
		mContext.startActivity(intent);
	}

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

package tsou.lib.common;

import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.widget.ADLayout;

public class CommonAsyncTask {
	/**
	 * Loads the ads (of channel id, or the app's when id is null), shows them in adLayout on
	 * SUCCESS, then hands the result on to listener.
	 */
	public void taskInitAD(final ADLayout adLayout, String id,
			final Async.TaskStatusListener<AsyncResult<ADBean>> listener) {
		Async.load(id == null ? "ad" : "ad?id=" + id, ADBean.class,
				new Async.TaskStatusListener<AsyncResult<ADBean>>() {
					@Override
					public void onResult(AsyncResult.ResultType type, AsyncResult<ADBean> result,
							Async.LoadedFrom loadedFrom) {
						if (type == AsyncResult.ResultType.SUCCESS) {
							adLayout.setData(result.list);
						}
						listener.onResult(type, result, loadedFrom);
					}
				});
	}
}

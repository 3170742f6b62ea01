package tsou.lib.common;

import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.widget.ADLayout;

public class CommonAsyncTask {
	/** Loads the ads of channel id (the app's when null), shows them on SUCCESS, then tells listener. */
	public void taskInitAD(ADLayout adLayout, String id,
			Async.TaskStatusListener<AsyncResult<ADBean>> listener) {
		Async.load(id == null ? "ad" : "ad?id=" + id, ADBean.class, (type, result, from) -> {
			if (type == AsyncResult.ResultType.SUCCESS) {
				adLayout.setData(result.list);
			}
			listener.onResult(type, result, from);
		});
	}
}

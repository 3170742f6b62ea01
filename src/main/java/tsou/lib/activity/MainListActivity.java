package tsou.lib.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.adapter.ProductAdapter;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ImageListBean;
import tsou.lib.common.Async;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;

/**
 * The items of a channel (extras type, typeId, id, title): products through
 * TsouConfig.ADAPTER_PRODUCT, other types as their titles. A COMMENT list holds the signed-in
 * user's comments.
 */
public class MainListActivity extends Activity {
	private ListView mListView;
	private String mType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		mListView = new ListView(this);
		setContentView(mListView);
		mType = getIntent().getStringExtra("type");
		String path = TypeConstant.COMMENT.equals(mType) ? "comment?uid=" + AppShareData.userId
				: "list?id=" + getIntent().getStringExtra("id");
		Async.load(path, ImageListBean.class,
				new Async.TaskStatusListener<AsyncResult<ImageListBean>>() {
					@Override
					public void onResult(AsyncResult.ResultType type,
							AsyncResult<ImageListBean> result, Async.LoadedFrom loadedFrom) {
						if (type == AsyncResult.ResultType.SUCCESS) {
							show(result.list);
						}
					}
				});
	}

	private void show(List<ImageListBean> items) {
		if (TypeConstant.PRODUCT.equals(mType)) {
			ProductAdapter adapter;
			try {
				adapter = TsouConfig.ADAPTER_PRODUCT.getConstructor(Context.class).newInstance(this);
			} catch (Exception e) {
				throw new IllegalStateException("ADAPTER_PRODUCT needs a (Context) constructor", e);
			}
			mListView.setAdapter(adapter.setType(mType, getIntent().getStringExtra("typeId")));
			adapter.refresh(items);
		} else {
			List<String> titles = new ArrayList<String>();
			for (ImageListBean item : items) {
				titles.add(item.getTitle());
			}
			mListView.setAdapter(new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, titles));
		}
	}
}

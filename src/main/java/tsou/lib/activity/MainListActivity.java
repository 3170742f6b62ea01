/*
 * Lists a channel's items loaded from the content server. For type COMMENT the path asks for the
 * comments of AppShareData.userId; for every other type it asks for the list of the extra id. On
 * SUCCESS, products get a ProductAdapter subclass built by reflection and given type and typeId,
 * and other types show each bean's toString, its title, in a plain list. On failure the list is
 * left without an adapter.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import tsou.lib.adapter.ProductAdapter;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ImageListBean;
import tsou.lib.common.Async;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;

/**
 * The items of a channel (extras type, typeId, id, title): products through
 * TsouConfig.ADAPTER_PRODUCT, others as their titles. A COMMENT list is the signed-in user's.
 */
public class MainListActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		ListView listView = new ListView(this);
		setContentView(listView);
		String type = getIntent().getStringExtra("type");
		// The user id is URI-encoded, while the channel id is put into the path as it came.
		String path = TypeConstant.COMMENT.equals(type) ? "comment?uid=" + Uri.encode(AppShareData.userId)
				: "list?id=" + getIntent().getStringExtra("id");
		Async.load(path, ImageListBean.class, (result, items, from) -> {
			if (result != AsyncResult.ResultType.SUCCESS) {
				return;
			}
			if (TypeConstant.PRODUCT.equals(type)) {
				ProductAdapter adapter;
				try {
					adapter = TsouConfig.ADAPTER_PRODUCT.getConstructor(Context.class).newInstance(this);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				listView.setAdapter(adapter.setType(type, getIntent().getStringExtra("typeId")));
				adapter.refresh(items.list);
			} else {
				listView.setAdapter(new ArrayAdapter<ImageListBean>(this,
						android.R.layout.simple_list_item_1, items.list));
			}
		});
	}
}

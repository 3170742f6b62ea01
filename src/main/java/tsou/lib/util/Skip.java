/*
 * Builds intents for the list and content screens and starts them from the given context.
 * getListIntent carries type, typeId, id and title as extras, which MainListActivity reads back.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.ContentActivity;
import tsou.lib.activity.MainListActivity;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;

/** Opens the list and content screens. */
public class Skip {
	private Context mContext;

	public Skip(Context context) {
		mContext = context;
	}

	public void skipToListActivity(ChannelBean bean) {
		mContext.startActivity(getListIntent(bean.type, bean.typeId, bean.id, bean.title));
	}

	public Intent getListIntent(String type, String typeId, String id, String title) {
		return new Intent(mContext, MainListActivity.class).putExtra("type", type)
				.putExtra("typeId", typeId).putExtra("id", id).putExtra("title", title);
	}

	/**
	 * Only the bean travels, in the extra "bean"; type and typeId are not passed on.
	 */
	public void skipToContentActivity(String type, String typeId, ImageListBean bean) {
		mContext.startActivity(new Intent(mContext, ContentActivity.class).putExtra("bean", bean));
	}
}

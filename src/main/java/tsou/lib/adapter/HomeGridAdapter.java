/*
 * Grid adapter over channel beans. Each cell inflates multi_item once and reuses it after that. It
 * loads the channel's logo and, when tapped, opens MainListActivity through Skip with the
 * channel's type, typeId, id and title.
 */
package tsou.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tsou.activity.tsou.activity.zhihuixiaoshan.ui.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ChannelBean;
import tsou.lib.util.Skip;
import tsou.widget.XImageView;

/** Channel logos; a tap opens the channel's list. */
public class HomeGridAdapter extends TsouAdapter<ChannelBean> {
	public HomeGridAdapter(Context context, List<ChannelBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.multi_item, null);
		}
		ChannelBean bean = mData.get(position);
		((XImageView) convertView.findViewById(R.id.item_image)).setImageURL(bean.getLogo());
		// The listener is set again on each bind, so a recycled cell opens the channel now at its
		// position.
		convertView.setOnClickListener(v -> new Skip(mContext).skipToListActivity(bean));
		return convertView;
	}
}

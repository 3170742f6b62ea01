/*
 * Shows one item passed whole in the extra "bean", which Skip.skipToContentActivity puts there.
 * The title goes both on the window and into pro_2_item's title view, the logo loads through
 * XImageView off the main thread, and price2 is shown as given.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import tsou.activity.tsou.activity.zhihuixiaoshan.ui.R;
import tsou.lib.bean.ImageListBean;
import tsou.widget.XImageView;

/** An item's title, image and price (extra "bean"), laid out as a wide product row. */
public class ContentActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageListBean bean = (ImageListBean) getIntent().getSerializableExtra("bean");
		setTitle(bean.getTitle());
		setContentView(R.layout.pro_2_item);
		((TextView) findViewById(R.id.tvTitle)).setText(bean.getTitle());
		((XImageView) findViewById(R.id.ivLogo)).setImageURL(bean.getLogo());
		((TextView) findViewById(R.id.tvPrice)).setText(bean.getPrice2());
	}
}

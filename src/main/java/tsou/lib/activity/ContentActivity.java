package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.lib.bean.ImageListBean;
import tsou.widget.XImageView;

/**
 * An item's content: its title, image and price (extra "bean").
 */
public class ContentActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageListBean bean = (ImageListBean) getIntent().getSerializableExtra("bean");
		setTitle(bean.getTitle());
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(bean.getTitle());
		layout.addView(title);
		XImageView image = new XImageView(this, null);
		image.setImageURL(bean.getLogo());
		layout.addView(image);
		TextView price = new TextView(this);
		price.setText(bean.getPrice2());
		layout.addView(price);
		setContentView(layout);
	}
}

package tsou.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.bean.ADBean;

/**
 * Ad banner: one ad at a time, its image and title, over a point for each ad (the shown one white).
 */
public class ADLayout extends FrameLayout {
	/** How long auto scroll shows each ad, in ms. */
	public static final int SCROLL_DELAY = 3000;

	private XImageView mImage;
	private TextView mTitle;
	private LinearLayout mPoints;
	private List<ADBean> mData = new ArrayList<ADBean>();
	private int mIndex;
	private Runnable mScroll = new Runnable() {
		@Override
		public void run() {
			show(mIndex + 1);
			postDelayed(this, SCROLL_DELAY);
		}
	};

	public ADLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mImage = new XImageView(context, null);
		mImage.setScaleType(XImageView.ScaleType.FIT_XY);
		addView(mImage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mTitle = new TextView(context);
		mTitle.setTextColor(Color.WHITE);
		mTitle.setBackgroundColor(0x99000000);
		addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM));
		mPoints = new LinearLayout(context);
		addView(mPoints, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.RIGHT));
	}

	public void setData(List<ADBean> data) {
		mData = data;
		mPoints.removeAllViews();
		for (int i = 0; i < data.size(); i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
			params.setMargins(4, 8, 4, 8);
			mPoints.addView(new View(getContext()), params);
		}
		show(0);
	}

	/** Shows the ad at index, wrapping at both ends. */
	public void show(int index) {
		if (mData.isEmpty()) {
			return;
		}
		mIndex = (index + mData.size()) % mData.size();
		mImage.setImageURL(mData.get(mIndex).logo);
		mTitle.setText(mData.get(mIndex).title);
		for (int i = 0; i < mPoints.getChildCount(); i++) {
			mPoints.getChildAt(i).setBackgroundColor(i == mIndex ? Color.WHITE : Color.GRAY);
		}
	}

	public void hideTitle() {
		mTitle.setVisibility(GONE);
	}

	public void hidePoint() {
		mPoints.setVisibility(GONE);
	}

	public LinearLayout getADPointLayout() {
		return mPoints;
	}

	/** Adds previous and next buttons at the sides. */
	public void openNavigator() {
		addNavigator("<", -1, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		addNavigator(">", 1, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
	}

	private void addNavigator(String sign, final int step, int gravity) {
		Button button = new Button(getContext());
		button.setText(sign);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				show(mIndex + step);
			}
		});
		addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				gravity));
	}

	/** Moves on to the next ad every SCROLL_DELAY ms, after the last back to the first. */
	public void openAutoScroll() {
		removeCallbacks(mScroll);
		postDelayed(mScroll, SCROLL_DELAY);
	}
}

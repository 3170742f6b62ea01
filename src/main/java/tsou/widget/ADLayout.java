/*
 * The constructor adds the children in order: the image at the back, the title along the bottom,
 * then a row of points at bottom right, so child 1 is the title. setData replaces the ads, makes
 * one 12-pixel point for each ad and shows the first. show brings any index into range and
 * recolors the points. The navigator buttons and the auto-scroll runnable both move through show,
 * counting from mIndex.
 */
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

/** Ad banner: one ad at a time, its image and title, and a point for each ad (white when shown). */
public class ADLayout extends FrameLayout {
	public static final int SCROLL_DELAY = 3000;

	private XImageView mImage;
	private TextView mTitle;
	private LinearLayout mPoints;
	private List<ADBean> mData = new ArrayList<ADBean>();
	private int mIndex;
	/**
	 * Shows the next ad and posts itself again, so once started it keeps running every
	 * SCROLL_DELAY ms.
	 */
	private Runnable mScroll = () -> {
		show(mIndex + 1);
		postDelayed(this.mScroll, SCROLL_DELAY);
	};

	public ADLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mImage = new XImageView(context, null);
		mImage.setScaleType(XImageView.ScaleType.FIT_XY);
		addView(mImage);
		mTitle = new TextView(context);
		mTitle.setTextColor(Color.WHITE);
		mTitle.setBackgroundColor(0x99000000);
		addView(mTitle, new LayoutParams(-1, -2, Gravity.BOTTOM));
		mPoints = new LinearLayout(context);
		addView(mPoints, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.RIGHT));
	}

	public void setData(List<ADBean> data) {
		mData = data;
		mPoints.removeAllViews();
		for (ADBean ad : data) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
			params.setMargins(4, 8, 4, 8);
			mPoints.addView(new View(getContext()), params);
		}
		show(0);
	}

	public void show(int index) {
		if (mData.isEmpty()) {
			return;
		}
		// Adding the size before taking the modulus maps -1 to the last ad: with 3 ads, index -1
		// gives (-1+3)%3 = 2, and index 3 gives 0.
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

	public void openNavigator() {
		addNavigator("<", -1, Gravity.LEFT);
		addNavigator(">", 1, Gravity.RIGHT);
	}

	private void addNavigator(String sign, int step, int gravity) {
		Button button = new Button(getContext());
		button.setText(sign);
		button.setOnClickListener(v -> show(mIndex + step));
		addView(button, new LayoutParams(-2, -2, gravity | Gravity.CENTER_VERTICAL));
	}

	/** Moves on to the next ad every SCROLL_DELAY ms, from the last to the first. */
	public void openAutoScroll() {
		// Removing the runnable first keeps a repeated call from starting a second chain.
		removeCallbacks(mScroll);
		postDelayed(mScroll, SCROLL_DELAY);
	}
}

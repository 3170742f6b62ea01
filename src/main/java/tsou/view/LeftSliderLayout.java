/*
 * A FrameLayout whose menu view, given through init, is opened or closed by switching its
 * visibility. open and close both go through setOpen, which does nothing until init has run; after
 * that it tells the listener the new state on each call, even when the state has not changed.
 */
package tsou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/** Home layout with a left menu that opens over its content; it tells its listener of each change. */
public class LeftSliderLayout extends FrameLayout {
	public interface OnLeftSliderLayoutStateListener {
		void OnLeftSliderLayoutStateChanged(boolean bIsOpen);

		boolean OnLeftSliderLayoutInterceptTouch(MotionEvent ev);
	}

	private View mMenu;
	private OnLeftSliderLayoutStateListener mListener;

	public LeftSliderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(View menu) {
		mMenu = menu;
	}

	public void setOnLeftSliderLayoutStateListener(OnLeftSliderLayoutStateListener listener) {
		mListener = listener;
	}

	/**
	 * Open means the menu exists and is VISIBLE; GONE or INVISIBLE both count as closed.
	 */
	public boolean isOpen() {
		return mMenu != null && mMenu.getVisibility() == VISIBLE;
	}

	public void open() {
		setOpen(true);
	}

	public void close() {
		setOpen(false);
	}

	private void setOpen(boolean open) {
		if (mMenu != null) {
			mMenu.setVisibility(open ? VISIBLE : GONE);
			if (mListener != null) {
				mListener.OnLeftSliderLayoutStateChanged(open);
			}
		}
	}
}

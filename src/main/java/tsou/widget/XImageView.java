package tsou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import tsou.lib.common.Async;

/**
 * An ImageView that loads its image from a URL off the main thread.
 */
public class XImageView extends ImageView {
	private static final Map<String, Bitmap> sCache = new HashMap<String, Bitmap>();
	private String mUrl;

	public XImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageURL(String url) {
		setImageURL(url, true);
	}

	/**
	 * Shows the image at url; with cache, a loaded image is kept and shown again at once. A view
	 * rebound to another url before its image arrives shows only the newer one.
	 */
	public void setImageURL(final String url, final boolean cache) {
		mUrl = url;
		Bitmap cached = sCache.get(url);
		setImageBitmap(cached);
		if (url == null || cached != null) {
			return;
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				try {
					byte[] data = Async.read(url);
					final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (cache) {
								sCache.put(url, bitmap);
							}
							if (url.equals(mUrl)) {
								setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					Log.w("XImageView", url, e);
				}
			}
		}.start();
	}
}

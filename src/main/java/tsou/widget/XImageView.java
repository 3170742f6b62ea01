package tsou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;

import tsou.lib.common.Async;

/** An ImageView that loads its image from a URL off the main thread. */
public class XImageView extends ImageView {
	private String mUrl;

	public XImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** fit keeps the image's shape inside the view; else it fills the view. */
	public void setImageURL(String url, boolean fit) {
		setScaleType(fit ? ScaleType.FIT_CENTER : ScaleType.FIT_XY);
		setImageURL(url);
	}

	/** A view given another url before its image came shows only the newer one. */
	public void setImageURL(String url) {
		mUrl = url;
		setImageDrawable(null);
		if (url == null) {
			return;
		}
		Handler handler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				byte[] data = Async.read(url);
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				handler.post(() -> {
					if (url.equals(mUrl)) {
						setImageBitmap(bitmap);
					}
				});
			} catch (IOException e) {
				Log.w("XImageView", url, e);
			}
		}).start();
	}
}

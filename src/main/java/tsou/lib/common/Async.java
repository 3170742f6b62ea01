package tsou.lib.common;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import tsou.lib.bean.AsyncResult;
import tsou.lib.config.TsouConfig;

/**
 * Loads a path of the content server off the main thread, parses its JSON array into beans (each
 * public field from the key of its name) and reports on the main thread.
 */
public class Async {
	public enum LoadedFrom { NET }

	public interface TaskStatusListener<T> {
		void onResult(AsyncResult.ResultType type, T result, LoadedFrom loadedFrom);
	}

	/** SUCCESS has the path as msg; FAIL, with the error as msg, when nothing usable came. */
	public static <T> void load(final String path, final Class<T> bean,
			final TaskStatusListener<AsyncResult<T>> listener) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			AsyncResult<T> result = new AsyncResult<T>();
			AsyncResult.ResultType type = AsyncResult.ResultType.FAIL;
			try {
				JSONArray array = new JSONArray(new String(read(TsouConfig.SERVER_URL + path
						+ (path.contains("?") ? "&" : "?") + "cid=" + TsouConfig.APP_CID), "UTF-8"));
				result.list = new ArrayList<T>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					T item = bean.newInstance();
					for (Field field : bean.getFields()) {
						field.set(item, object.optString(field.getName(), null));
					}
					result.list.add(item);
				}
				result.msg = path;
				type = AsyncResult.ResultType.SUCCESS;
			} catch (Exception e) {
				result.msg = e.toString();
			}
			AsyncResult.ResultType resultType = type;
			handler.post(() -> listener.onResult(resultType, result, LoadedFrom.NET));
		}).start();
	}

	/** The whole answer at url; an error status throws. */
	public static byte[] read(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}
}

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
import java.util.List;

import tsou.lib.bean.AsyncResult;
import tsou.lib.config.TsouConfig;

/**
 * Loads a path of the content server off the main thread, parses its JSON array into beans (each
 * public String field from the key of its name) and reports on the main thread.
 */
public class Async {
	public enum LoadedFrom { NET }

	public interface TaskStatusListener<T> {
		void onResult(AsyncResult.ResultType type, T result, LoadedFrom loadedFrom);
	}

	/**
	 * On SUCCESS the result's msg is the path asked for; FAIL, with the error as msg, when the
	 * server can't be reached, answers an error or sends what doesn't parse.
	 */
	public static <T> void load(final String path, final Class<T> bean,
			final TaskStatusListener<AsyncResult<T>> listener) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final AsyncResult<T> result = new AsyncResult<T>();
				AsyncResult.ResultType type;
				try {
					result.list = parse(new String(read(url(path)), "UTF-8"), bean);
					result.msg = path;
					type = AsyncResult.ResultType.SUCCESS;
				} catch (Exception e) {
					result.msg = e.toString();
					type = AsyncResult.ResultType.FAIL;
				}
				final AsyncResult.ResultType resultType = type;
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onResult(resultType, result, LoadedFrom.NET);
					}
				});
			}
		}.start();
	}

	/** The path's address on the content server, with the app's cid. */
	public static String url(String path) {
		return TsouConfig.SERVER_URL + path + (path.contains("?") ? "&" : "?") + "cid="
				+ TsouConfig.APP_CID;
	}

	/** Reads the whole answer; an error status throws. */
	public static byte[] read(String url) throws IOException {
		InputStream in = new URL(url).openStream();
		try {
			return in.readAllBytes();
		} finally {
			in.close();
		}
	}

	private static <T> List<T> parse(String json, Class<T> bean) throws Exception {
		JSONArray array = new JSONArray(json);
		List<T> list = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			T item = bean.newInstance();
			for (Field field : bean.getFields()) {
				if (object.has(field.getName())) {
					field.set(item, object.getString(field.getName()));
				}
			}
			list.add(item);
		}
		return list;
	}
}

/*
 * Stand-in for the app's content server, which can't be had here: an HTTP server on loopback that
 * answers from its own data file, stubs/data.json, and serves the logos in stubs/img. channel, ad,
 * list?id= (a channel's items), comment?uid= (a user's comments) and login?account= (a non-empty
 * account signs in as itself) answer JSON arrays, only with the app's cid; else 403.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ContentServer {
	private final HttpServer server;
	private final JSONObject data;
	private final Set<String> refused = new HashSet<>();

	/** Serves on a free loopback port until stop(). */
	public ContentServer() throws Exception {
		data = new JSONObject(Files.readString(Path.of("stubs/data.json")));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	/** The base URL, for TsouConfig.SERVER_URL. */
	public String url() {
		InetSocketAddress address = server.getAddress();
		return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
	}

	/** From now on path (such as "ad") is answered with an error. */
	public void refuse(String path) {
		refused.add(path);
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		String raw = exchange.getRequestURI().getRawQuery();
		Map<String, String> query = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] keyValue = pair.split("=", 2);
			query.put(keyValue[0], URLDecoder.decode(keyValue[keyValue.length - 1], StandardCharsets.UTF_8));
		}
		byte[] body;
		try {
			body = path.startsWith("img/") ? Files.readAllBytes(Path.of("stubs", path))
					: refused.contains(path) || !data.getString("cid").equals(query.get("cid")) ? null
					: select(path, query).toString().getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			body = null;
		}
		exchange.sendResponseHeaders(body == null ? 403 : 200, body == null ? -1 : body.length);
		exchange.getResponseBody().write(body == null ? new byte[0] : body);
		exchange.close();
	}

	private JSONArray select(String path, Map<String, String> query) throws Exception {
		switch (path) {
		case "channel":
			return pick("channels", null, null);
		case "ad":
			return pick("ads", null, null);
		case "list":
			return pick("items", "channel", query.get("id"));
		case "comment":
			return pick("comments", "uid", query.get("uid"));
		case "login":
			if (!query.get("account").isEmpty()) {
				return new JSONArray().put(new JSONObject().put("id", query.get("account")));
			}
		}
		throw new IllegalArgumentException(path);
	}

	/** The entries of a data list whose key holds value (all for a null key), logos made whole. */
	private JSONArray pick(String list, String key, String value) throws Exception {
		JSONArray entries = data.getJSONArray(list);
		JSONArray picked = new JSONArray();
		for (int i = 0; i < entries.length(); i++) {
			JSONObject entry = new JSONObject(entries.getJSONObject(i).toString());
			if (key == null || entry.getString(key).equals(value)) {
				if (entry.has("logo")) {
					entry.put("logo", url() + entry.getString("logo"));
				}
				picked.put(entry);
			}
		}
		return picked;
	}
}

/*
 * Stand-in for the app's content server, which can't be had here: a small HTTP server on loopback
 * that answers from its own data file, stubs/data.json, and serves the logo images in stubs/img.
 * channel, ad, list?id= (a channel's items), comment?uid= (a user's comments) and login?account=
 * (any non-empty account signs in as itself) answer JSON arrays, and only with the app's cid; a
 * refused request gets 403. Logos in the answers point back at this server.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")),
				StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	/** The base URL for TsouConfig.SERVER_URL. */
	public String url() {
		return "http://" + server.getAddress().getAddress().getHostAddress() + ":"
				+ server.getAddress().getPort() + "/";
	}

	/** From now on the path (such as "ad") is answered with an error. */
	public void refuse(String path) {
		refused.add(path);
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] keyValue = pair.split("=", 2);
			query.put(keyValue[0], keyValue.length < 2 ? ""
					: URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
		}
		int status = 200;
		byte[] body;
		try {
			JSONArray answer = null;
			if (path.startsWith("img/")) {
				body = Files.readAllBytes(Paths.get("stubs", path));
			} else if (!refused.contains(path) && data.getString("cid").equals(query.get("cid"))
					&& (answer = select(path, query)) != null) {
				body = answer.toString().getBytes(StandardCharsets.UTF_8);
			} else {
				status = 403;
				body = "refused".getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			status = 404;
			body = e.toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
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
			String account = query.get("account");
			return account == null || account.isEmpty() ? null
					: new JSONArray().put(new JSONObject().put("id", account));
		default:
			return null;
		}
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

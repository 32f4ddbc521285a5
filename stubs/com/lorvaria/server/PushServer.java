// Stand-in for the push server (push.php) that com.lorvaria.utils.MoyoPushService.getSvrPush polls.
// Answers on 127.0.0.1 (a free port) with what it was given to push: the next message after the
// client's pushid ("nextId", "msg") and, when the client's hourid is not the current one, the
// hourly table ("hourId", "pushmsg").
package com.lorvaria.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushServer {

	private final HttpServer server;
	private final List<String> msgs = new ArrayList<String>(); // 消息id = 序号 + 1
	private String hourTable = null;
	private int hourId = 0;
	private final List<Map<String, String>> queries = new ArrayList<Map<String, String>>();

	public PushServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/push.php", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				InputStream in = ex.getRequestBody();
				while (in.read() != -1) {
				}
				byte[] body;
				try {
					body = answer(parse(ex.getRequestURI().getRawQuery())).getBytes("UTF-8");
				} catch (JSONException e) {
					body = new byte[0];
				}
				ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				ex.sendResponseHeaders(200, body.length);
				OutputStream out = ex.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/push.php";
	}

	public synchronized void push(String msg) {
		msgs.add(msg);
	}

	// 新的整点消息表 {"小时":"内容"}
	public synchronized void setHourTable(JSONObject table) {
		hourTable = table.toString();
		hourId++;
	}

	// 收到的请求参数，按到达顺序
	public synchronized List<Map<String, String>> queries() {
		return new ArrayList<Map<String, String>>(queries);
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized String answer(Map<String, String> q) throws JSONException {
		queries.add(q);
		JSONObject json = new JSONObject();
		int pushId = 0;
		try {
			pushId = Integer.parseInt(q.get("pushid"));
		} catch (NumberFormatException e) {
		}
		if (pushId >= 0 && pushId < msgs.size()) {
			json.put("nextId", pushId + 1);
			json.put("msg", msgs.get(pushId));
		}
		if (hourTable != null && !String.valueOf(hourId).equals(q.get("hourid"))) {
			json.put("hourId", hourId);
			json.put("pushmsg", hourTable);
		}
		return json.toString();
	}

	private static Map<String, String> parse(String query) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		if (query != null) {
			for (String kv : query.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0) {
					q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
				}
			}
		}
		return q;
	}
}

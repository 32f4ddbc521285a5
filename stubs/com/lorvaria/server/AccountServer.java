// Stand-in for the game's account server (GameSDK.Const.URL), written from what
// com.lorvaria.net.NetManager sends: "parm=<json>&vercode=<n>" (POST body, or GET query).
// mod=user_act signs a 360 access token in (sns_id, token "<x>_<mid>", iscode 1: activation asked);
// mod=tool opt=activate never accepts a code (the activation code is a licence check).
// It answers on 127.0.0.1 only, on a free port.
package com.lorvaria.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountServer implements HttpHandler {
	private final HttpServer server;
	private final Map<String, Integer> users = new HashMap<String, Integer>();

	public AccountServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/dialog.php";
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange ex) throws IOException {
		String form = ex.getRequestURI().getRawQuery();
		if ("POST".equals(ex.getRequestMethod())) {
			form = read(ex.getRequestBody());
		}
		String out;
		try {
			int at = form.indexOf("parm=") + 5;
			int end = form.lastIndexOf("&vercode=");
			out = answer(new JSONObject(form.substring(at, end < at ? form.length() : end))).toString();
		} catch (Exception e) {
			out = "{\"err_msg\":\"bad request\"}";
		}
		byte[] body = out.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
		os.close();
	}

	private synchronized JSONObject answer(JSONObject req) throws JSONException {
		JSONObject out = new JSONObject();
		String mod = req.optString("mod");
		if (mod.equals("user_act") && req.has("token")) {
			String qihooToken = req.getString("token");
			Integer id = users.get(qihooToken);
			if (id == null) {
				id = users.size() + 1;
				users.put(qihooToken, id);
			}
			out.put("sns_id", id);
			out.put("token", UUID.randomUUID().toString().substring(0, 8) + "_" + (100000 + id));
			out.put("iscode", 1);
		} else if (mod.equals("tool") && req.optString("opt").equals("activate")) {
			out.put("msg_code", 0);
		} else {
			out.put("err_msg", "unknown request");
		}
		return out;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		return buf.toString("UTF-8");
	}
}

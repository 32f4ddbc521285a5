/*
 * Tests NetManager's request and callback path against a local JDK HttpServer that answers each
 * request with a JSON echo of its method and body. Requests run on NetManager's own thread and
 * their results come back through the HttpResponseEx callback, which puts JSON results in one
 * queue and plain or stream bodies in another; each test then waits on those queues. The tests
 * cover GET and POST, the status codes for a bad HTTP status and an unreachable host, the three
 * result types, and requests sent from two threads at once.
 */
package com.lorvaria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {

	private HttpServer server;
	private String base;
	/**
	 * Results from JSON requests, in arrival order.
	 */
	private final LinkedBlockingQueue<JSONObject> results = new LinkedBlockingQueue<JSONObject>();
	/**
	 * Plain bodies, and stream bodies prefixed with the request URL.
	 */
	private final LinkedBlockingQueue<String> bodies = new LinkedBlockingQueue<String>();
	private final HttpResponseEx callback = new HttpResponseEx() {
		public void plainDataArrived(ByteArrayOutputStream byteResult) {
			bodies.add("" + byteResult);
		}

		public void jsonDataArrived(JSONObject jsonResult) {
			results.add(jsonResult);
		}

		public void streamDataArrived(InputStream byteStream, String path) {
			try {
				// A stream result arrives as "url body"; if reading fails, the exception text is
				// queued instead, so the test still has an answer to compare.
				bodies.add(path + " " + NetManager.InputStreamTOString(byteStream, "UTF-8"));
			} catch (Exception e) {
				bodies.add(path + " " + e);
			}
		}
	};

	@Before
	public void setUp() throws IOException {
		// Port 0 lets the system pick a free port; `base` is built from the one actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				InputStream in = ex.getRequestBody();
				// Reads the whole request body byte by byte so it can be echoed.
				for (int c = in.read(); c != -1; c = in.read()) {
					body.write(c);
				}
				// The body is not escaped; POST bodies are URL-encoded, so they contain no quotes
				// that would break this JSON.
				byte[] out = ("{\"method\":\"" + ex.getRequestMethod() + "\",\"body\":\"" + body + "\"}").getBytes("UTF-8");
				// Only the path "/missing" is answered with 404; every other path gets 200.
				ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/missing") ? 404 : 200, out.length);
				OutputStream os = ex.getResponseBody();
				os.write(out);
				os.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * Sends one JSON request and waits up to 20 seconds for its result, returning null on timeout.
	 */
	private JSONObject request(String data, String url) throws InterruptedException {
		NetManager.getInstance().httpRequestEx(data, url, NetManager.CMDData.FT_JSON, callback);
		return results.poll(20, TimeUnit.SECONDS);
	}

	@Test
	public void getAndPostHandServerJsonToCallback() throws Exception {
		// With null data the request is a GET with an empty body.
		JSONObject get = request(null, base + "/get");
		assertEquals("GET", get.getString("method"));
		assertEquals("", get.getString("body"));

		JSONObject post = request("{\"a\":1}", base + "/post");
		assertEquals("POST", post.getString("method"));
		// With data it becomes a POST whose form body URL-encodes the data as `parm` and adds
		// `vercode`; for example {"a":1} becomes %7B%22a%22%3A1%7D.
		assertEquals("parm=%7B%22a%22%3A1%7D&vercode=" + Tools.verCode, post.getString("body"));
	}

	@Test
	public void badStatusGivesMinus1AndUnreachableGivesMinus8() throws Exception {
		// A 404 comes back as status "-1" with the HTTP code in `err_msg`.
		JSONObject missing = request(null, base + "/missing");
		assertEquals("-1", missing.getString("status"));
		assertEquals(404, missing.getInt("err_msg"));

		// Binding a free port and closing it again gives a port with nothing listening, so the
		// connection fails and the status is "-8".
		ServerSocket s = new ServerSocket(0);
		int closedPort = s.getLocalPort();
		s.close();
		assertEquals("-8", request(null, "http://127.0.0.1:" + closedPort + "/").getString("status"));
	}

	@Test
	public void plainAndStreamRequestsGetTheBody() throws Exception {
		// A plain result hands over the body as it came; here the echo of a GET.
		NetManager.getInstance().httpRequestEx(null, base + "/plain", NetManager.CMDData.FT_PLAIN, callback);
		assertEquals("{\"method\":\"GET\",\"body\":\"\"}", bodies.poll(20, TimeUnit.SECONDS));
		// A stream result also gets the URL, and sending data makes it a POST with the same form
		// body.
		NetManager.getInstance().httpRequestEx("x", base + "/stream", NetManager.CMDData.FT_STREAM, callback);
		assertEquals(base + "/stream {\"method\":\"POST\",\"body\":\"parm=x&vercode=" + Tools.verCode + "\"}",
				bodies.poll(20, TimeUnit.SECONDS));
	}

	@Test
	public void requestsFromTwoThreadsAreAllAnswered() throws Exception {
		final NetManager nm = NetManager.getInstance();
		// 2000 requests from a second thread while the test thread sends 2000 more.
		Thread other = new Thread() {
			public void run() {
				for (int i = 0; i < 2000; i++) {
					nm.httpRequestEx(null, base + "/a", NetManager.CMDData.FT_PLAIN, callback);
				}
			}
		};
		other.start();
		for (int i = 0; i < 2000; i++) {
			nm.httpRequestEx(null, base + "/b", NetManager.CMDData.FT_PLAIN, callback);
		}
		other.join();
		// Every one of the 4000 requests must be answered, each within 20 seconds of the previous
		// answer.
		for (int i = 0; i < 4000; i++) {
			assertNotNull("answer " + i, bodies.poll(20, TimeUnit.SECONDS));
		}
	}
}

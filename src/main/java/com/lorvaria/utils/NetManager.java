/*
 * Runs one background thread that executes queued HTTP requests in order and hands each result to
 * its HttpResponseEx callback. httpRequestEx adds a CMDData to a concurrent queue; run polls it,
 * sleeping 500 ms while empty, builds a new HttpClient with 30-second timeouts and Tools' user
 * agent, sends a GET when postData is null or a form POST otherwise, and dispatches by type. A
 * non-200 status or a JSON parse failure reaches jsonDataArrived as a status "-1" object; other
 * exceptions give status "-8" for JSON and null results for plain and stream requests. The
 * constructor starts the thread, and getInstance creates one shared instance lazily.
 */
package com.lorvaria.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONException;
import org.json.JSONObject;

public class NetManager extends Thread {

	/**
	 * Shared instance created on first getInstance call.
	 */
	private static NetManager instance = null;

	/**
	 * Static and volatile, so clearing it from any thread, including via setRun, ends the loop
	 * once the current request or sleep finishes.
	 */
	public static volatile boolean run = true;

	/**
	 * Concurrent FIFO queue, so callers on other threads can add while the worker polls.
	 */
	private Queue<CMDData> cmdList;

	public boolean isRun() {
		return run;
	}

	public void setRun(boolean run) {
		this.run = run;
	}

	/**
	 * Starts the thread immediately, so every direct construction adds another worker; getInstance
	 * reuses a single one.
	 */
	public NetManager() {
		cmdList = new ConcurrentLinkedQueue<CMDData>();
		this.start();
	}

	public static NetManager getInstance() {
		if (instance == null)
			instance = new NetManager();
		return instance;
	}

	public void run() {
		while (run) {
			CMDData data = cmdList.poll();
			// Empty queue: sleep 500 ms and check run again; an interrupt just retries.
			if (data == null) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					continue;
				}
				continue;
			}

			// A new client per request; finally shuts down its connections.
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
			HttpConnectionParams.setSoTimeout(httpParams, 30000);
			HttpProtocolParams.setUserAgent(httpParams, Tools.getUA());
			HttpClient httpClient = new DefaultHttpClient(httpParams);

			try {
				HttpResponse response;
				// The POST body holds the request text under "parm" plus Tools.verCode under
				// "vercode".
				if (data.postData == null) {
					HttpGet httpGet = new HttpGet(data.path);
					response = httpClient.execute(httpGet);
				} else {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					// 添加请求参数和版本号
					params.add(new BasicNameValuePair("parm", data.postData));
					params.add(new BasicNameValuePair("vercode", ""
							+ Tools.verCode));
					HttpPost httpPost = new HttpPost(data.path);
					httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
					// Turns off Expect: 100-continue so the body is sent without waiting for an
					// interim server reply.
					httpPost.getParams().setBooleanParameter(
							"http.protocol.expect-continue", false);
					response = httpClient.execute(httpPost);
				}
				int ret = response.getStatusLine().getStatusCode();
				// Any non-200 status goes to jsonDataArrived whatever the request type, with
				// err_msg holding the code, e.g. 404.
				if (ret != 200) {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("status", "-1");
					jsonObject.put("err_msg", ret);
					data.callback.jsonDataArrived(jsonObject); // 返回值不等于200时的处理
					Log.e("sgrush", "error:" + ret);
				} else if (data.type == CMDData.FT_PLAIN) {
					data.callback.plainDataArrived(getPlainData(response.getEntity().getContent()));
				} else if (data.type == CMDData.FT_STREAM) {
					// The stream is passed unread; the callback should consume it before
					// returning, since finally then shuts down the client's connections.
					data.callback.streamDataArrived(response.getEntity().getContent(), data.path);
				} else {
					// Lines are appended without newlines, which leaves JSON text parseable.
					BufferedReader br = new BufferedReader(
							new InputStreamReader(response.getEntity()
									.getContent()));
					String result = "";
					String strJson = "";
					StringBuilder sBuilder = new StringBuilder(result);
					String line = br.readLine();
					while (line != null) {
						sBuilder.append(line);
						line = br.readLine();
					}
					strJson = sBuilder.toString();
					try {
						JSONObject jsonObject = new JSONObject(strJson);
						data.callback.jsonDataArrived(jsonObject);
					} catch (JSONException e) {
						e.printStackTrace();
						// Keeps the text before the first colon, e.g. "org.json.JSONException:
						// Value ..." becomes "org.json.JSONException"; with no colon the whole
						// text stays.
						String ss = e.toString();
						if (ss != null) {
							ss = ss.substring(0,
									ss.indexOf(":") > 0 ? ss.indexOf(":") : ss.length());
						}
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("status", "-1");
						jsonObject.put("err_msg", "返回数据错误!\n" + ss);
						data.callback.jsonDataArrived(jsonObject); // 返回数据错误
					}
				}
			} 
			catch (Exception e) {
				// 连接超时
				e.printStackTrace();
				// FT_XML has no case here, so a failed FT_XML request gets no callback.
				switch (data.type) {
				case CMDData.FT_JSON: {
					JSONObject jsonObject = new JSONObject();
					try {
						// "-8" marks a failed connection or read, separate from the "-1" of bad
						// status or bad JSON.
						jsonObject.put("status", "-8");
						String ss = e.toString();
						if (ss != null) {
							ss = ss.substring(0,
									ss.indexOf(":") > 0 ? ss.indexOf(":") : ss.length());
						}
						jsonObject.put("err_msg", ss);
					} catch (JSONException e1) {
					}
					data.callback.jsonDataArrived(jsonObject);
					Log.e("sgrush", "连接超时!");
				}

					break;
				case CMDData.FT_PLAIN: {
					data.callback.plainDataArrived(null);
				}
					break;
				case CMDData.FT_STREAM: {
					data.callback.streamDataArrived(null, data.path);
				}
					break;
				}

			} finally {
				httpClient.getConnectionManager().shutdown();
			}

		}
	}

	/**
	 * One queued request; type holds an FT_ constant. Being an inner class, instances are created
	 * through a NetManager, as httpRequestEx does.
	 */
	public class CMDData {
		public static final byte FT_PLAIN = 0;
		public static final byte FT_XML = 1;
		public static final byte FT_STREAM = 2;
		public static final byte FT_JSON = 3;

		String path;

		byte type;
		String postData;
		HttpResponseEx callback;

		public CMDData(String postData, String path, byte type, HttpResponseEx callback) {
			this.path = path;
			this.type = type;
			this.postData = postData;
			this.callback = callback;
		}
	}

	/**
	 * Reads the stream to its end in 10 KB chunks into memory without closing it; a read error
	 * returns null, which plainDataArrived then receives.
	 */
	public ByteArrayOutputStream getPlainData(InputStream is) {
		byte[] buf = new byte[10240];
		int len;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			while ((len = is.read(buf)) != -1) {
				baos.write(buf, 0, len);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return baos;
	}

	/**
	 * Returns at once; the callback later runs on the worker thread, not the caller's. A null data
	 * sends a GET.
	 */
	public void httpRequestEx(String data, String path, byte type,
			HttpResponseEx callback) {
		cmdList.offer(new CMDData(data, path, type, callback));
	}

	/**
	 * InputStream转换成String
	 * 
	 * @param in
	 *            输入流
	 * @param encoding
	 *            编码
	 * @return 转换后的字符串
	 * @throws Exception
	 *             读取或解码失败时
	 */
	public static String InputStreamTOString(InputStream in, String encoding)
			throws Exception {

		// Reads the whole stream in 10 KB chunks and decodes it only once all bytes are in; the
		// stream is not closed.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] data = new byte[10240];
		int count = -1;
		while ((count = in.read(data, 0, 10240)) != -1)
			outStream.write(data, 0, count);

		return new String(outStream.toByteArray(), encoding);
	}

}

/*
 * Runs a single background worker thread that sends queued HTTP requests to the fixed URL in
 * GameSDK.Const. Callers add work through httpRequestEx. The worker loop polls the queue, issues a
 * GET or a form-encoded POST, and reads the response as text. It then always hands the caller a
 * JSONObject carrying a numeric "status" field, either the parsed server reply or a built error
 * object. Callbacks run on this worker thread, not on the caller's thread.
 */
package com.lorvaria.net;

import android.util.Log;

import com.lorvaria.platform.UtilsMoyo;
import com.lorvaria.sdk.GameSDK;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class NetManager extends Thread {
	/**
	 * The queue is thread-safe, so callers on other threads can offer requests while the worker
	 * polls.
	 */
	private Queue<CMDData> cmdList = new ConcurrentLinkedQueue<CMDData>();
	private CMDData cmdBackData = null;

	/**
	 * The flag is static, so setRun(false) stops the loop of every NetManager thread after its
	 * current request.
	 */
	public static volatile boolean run = true;

	public boolean isRun() {
		return run;
	}

	public void setRun(boolean run) {
		NetManager.run = run;
	}

	/**
	 * Creating an instance starts its worker thread at once, and each direct construction starts
	 * another thread with its own queue.
	 */
	public NetManager() {
		super();
		this.start();
	}

	private static NetManager instance = null;

	public static NetManager getInstance() {
		if (instance == null)
			instance = new NetManager();
		return instance;
	}

	@Override
	public void run() {
		// When the queue is empty, the loop sleeps 500 ms and re-polls; an interrupt only ends the
		// sleep early.
		while (run) {
			CMDData cmdData = cmdList.poll();
			if (cmdData == null) {
				try {
					Thread.sleep(500);
					continue;
				} catch (InterruptedException ex) {
					continue;
				}
			}
			cmdBackData = cmdData;
			Log.i("NetManager", GameSDK.Const.URL);
			URL url = null;
			URLConnection urlConn = null;
			try {
				try {
					String urlString = GameSDK.Const.URL;
					String putData = "";
	              
					// With no postData, this is a GET and path goes into the query string.
					// Otherwise path is left out of the URL and postData becomes the body. For
					// example, postData "abc" gives the body "parm=abc&vercode=" followed by
					// UtilsMoyo.verCode.
					if(cmdData.postData == null){
					    urlString = urlString+"?parm="+cmdData.path + "&vercode=" + UtilsMoyo.verCode;
					}else{
					    putData = "parm="+cmdData.postData + "&vercode=" + UtilsMoyo.verCode;
					}
					
					url = new URL(urlString);
					urlConn = url.openConnection();

					HttpURLConnection httpConn = (HttpURLConnection) urlConn;
					httpConn.setDoInput(true);
					httpConn.setDoOutput(cmdData.postData != null);
					httpConn.setConnectTimeout(30 * 1000);
					httpConn.setReadTimeout(30 * 1000);
				    httpConn.setRequestProperty("user-agent",UtilsMoyo.getUA());
				    if(cmdData.postData == null) {
				    	httpConn.setRequestProperty("Content-Type", "*/*");
				    	httpConn.setRequestMethod("GET");
				    } else {
				    	httpConn.setRequestProperty("connection", "Keep-Alive");
					    // The length uses the same default charset as the OutputStreamWriter
					    // below, so the header matches the bytes actually written.
					    httpConn.setRequestProperty("Content-Length",String.valueOf(putData.getBytes().length));
					    httpConn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
					    httpConn.setRequestMethod("POST");
				    }
				    
				    if(cmdData.postData != null) {
					    OutputStreamWriter out = new OutputStreamWriter(httpConn.getOutputStream());
					    out.write(putData);
						out.flush();
						out.close(); 
				    }
					
					InputStreamReader isr = new InputStreamReader(httpConn.getInputStream());
					BufferedReader reader = new BufferedReader(isr);
					
					StringBuilder sb = new StringBuilder();
					String line =null;
					// Lines are joined without separators, so any newlines in the response are
					// dropped before JSON parsing.
					while ((line=reader.readLine())!=null){
						sb.append(line);
					}
					reader.close();
					String responseText = sb.toString();
					// An empty body gets status 6 rather than a parse attempt.
					if (responseText== null || responseText.equals("")){
						JSONObject retJson = new JSONObject();
						retJson.put("status", 6);
						retJson.put("err_msg", "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5!");
						cmdData.callback.jsonDataArrived(retJson);
						Log.e("Connetct ERROR","error: \u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5!");
					} else {
						Log.i("NetManager", responseText);
						try {
							JSONObject retJson = new JSONObject(responseText);
							// A reply whose "flag" equals 7 is passed on with status 7; every
							// other parsed reply gets status 1.
							if(!retJson.isNull("flag") && retJson.getInt("flag") == 7){
								retJson.put("status", 7);
							}else{
								retJson.put("status", 1);
							}
						    Log.i("NetManager", retJson.toString());
							cmdData.callback.jsonDataArrived(retJson);
						} catch (JSONException ex) {
							ex.printStackTrace();
							String txt = ex.toString();
							// Keeps only the text before the first colon of the exception string.
							// For example, "java.net.SocketTimeoutException: timeout" becomes
							// "java.net.SocketTimeoutException"; with no colon, or one at index 0,
							// it becomes empty.
							int p = 0;
							p = txt.indexOf(":");
							if(p>0) txt = txt.substring(0, p);
							else txt = "";
							JSONObject retJson = new JSONObject();
							retJson.put("status", 5);
							// Status 5 marks a body that was not valid JSON, and the raw response
							// text is appended to the message.
							retJson.put("err_msg", "\u767b\u5f55\u6570\u636e\u683c\u5f0f\u4e0d\u5b8c\u6574\uff0c\u9a8c\u8bc1\u5931\u8d25!\n("+responseText+")");
							cmdData.callback.jsonDataArrived(retJson);
							isr.close();
							reader.close();
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					// Any failure in connecting, writing or reading lands here and produces status
					// 6 plus the trimmed exception name, whatever the request type.
					String txt = ex.toString();
					int p = 0;
					p = txt.indexOf(":");
					if(p>0) txt = txt.substring(0, p);
					else txt = "";
					JSONObject retJson = new JSONObject();
					retJson.put("status", 6);
					retJson.put("err_msg", "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5!\n"+txt);
					cmdData.callback.jsonDataArrived(retJson);
					Log.e("Connetct ERROR","error:"+txt);
				}
			} catch (Exception ex) {
				// The inner handler catches every Exception, so this block runs only if that
				// handler or a callback it invoked throws.
				ex.printStackTrace();
				// Only here does the request type choose the callback. FT_PLAIN gets a null
				// buffer, FT_JSON gets status 4, FT_STREAM gets a null stream with the path, and
				// other types get nothing.
				switch (cmdData.type) {
				case CMDData.FT_PLAIN:
					cmdData.callback.plainDataArrived(null);
					break;
				case CMDData.FT_JSON:{
					JSONObject retJson = new JSONObject();
					try {
						retJson.put("status", 4);
						String txt = ex.toString();
						int p = 0;
						p = txt.indexOf(":");
						if(p>0) txt = txt.substring(0, p);
						else txt = "";
						retJson.put("err_msg", "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5!\n"+txt);
					} catch (JSONException ex2){
					}
					cmdData.callback.jsonDataArrived(retJson);
					Log.e("NET ERROR","\u8fde\u63a5\u8d85\u65f6!");
				}	
					break;
				case CMDData.FT_STREAM:
					cmdData.callback.streamDataArrived(null,cmdData.path);
				}
			}
		}
	}

	/**
	 * This is an inner class, so it is built through a NetManager instance, as httpRequestEx does.
	 */
	public class CMDData {
		public final static byte FT_PLAIN = 0;
		public final static byte FT_XML = 1;
		public final static byte FT_STREAM = 2;
		public final static byte FT_JSON = 3;
		String path;
		String postData;
		
		HttpResponseEx callback;

		byte type;

		public CMDData(String postData,String path, byte type, HttpResponseEx callback) {
			this.path = path;
			this.type = type;
			this.postData = postData;
			this.callback = callback;
		}
	}

	/**
	 * Copies the stream in 10 KB chunks until end of stream. It returns null on any read error and
	 * does not close the stream.
	 */
	public ByteArrayOutputStream getPlainData(InputStream is) {
		int bytesRead = 0;
		byte[] buffer = new byte[1024 * 10];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			while (true) {
				bytesRead = is.read(buffer);
				if (bytesRead == -1)
					break;
				baos.write(buffer, 0, bytesRead);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		return baos;
	}

	/**
	 * Only enqueues the request and returns at once; the worker thread sends it later and reports
	 * through callback.
	 */
	public void httpRequestEx(String postData,String path, byte type,HttpResponseEx callback) {
		cmdList.offer(new CMDData(postData,path, type,callback));
	}
	/**
	 * Reads the whole stream into memory, then decodes it with the named charset. Read errors and
	 * unknown charset names are thrown to the caller.
	 */
	public static String InputStreamTOString(InputStream in,String encoding) throws Exception{
		
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] data = new byte[1024*10];
		int count = -1;
		while((count = in.read(data,0,1024*10)) != -1)
			outStream.write(data, 0, count);
		
		return new String(outStream.toByteArray(),encoding);
	}
}

/*
 * Runs a background service that shows scheduled and server-supplied notifications. On creation it
 * fires an immediate alarm broadcast to StartupReceiver. Each start reloads the app name, id and
 * platform from Tools storage and sets an hourly repeating alarm, aligned to the next full hour in
 * GMT+8, whose broadcast makes StartupReceiver call pushMsg. pushMsg shows a stored message for
 * the current hour, and getSvrPush polls PUSH_URL once on a new thread, saving the returned ids
 * and message table and showing any message. Timestamps stored under "wifiTime" and "lastMin"
 * throttle polling and pick the message key, and the static thePush instance is what
 * StartupReceiver calls into.
 */
package com.lorvaria.utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.format.DateFormat;

import com.lorvaria.conan.InitActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class MoyoPushService extends Service {

	/**
	 * Activity that opens when a notification is tapped.
	 */
	private static final Class<?> APP_ACTIVITY = InitActivity.class;

	/**
	 * Resource name passed to Res.drawable to get the notification icon.
	 */
	private static final String APP_ICON = "icon";

	/**
	 * Base delay in seconds for the random sleep in getSvrPush; 60 * 1000 gives a 60,000 ms
	 * minimum.
	 */
	private static final int WAIT_TIME = 60;

	/**
	 * One hour: 1000 * 60 * 60 = 3,600,000 ms, the repeat interval of the alarm set in
	 * onStartCommand.
	 */
	private static final long INITIAL_RETRY_INTERVAL = 1000 * 60 * 60 * 1;

	public static String PUSH_URL = "https://push.service.example/push.php"; // 推送服务器地址

	private static String appName = ""; // 消息标题内容

	/**
	 * appid and platform are sent as query parameters by getSvrPush; like appName they stay empty
	 * until onStartCommand reloads them from storage.
	 */
	private static String appid = "";

	private static String platform = "";
	private Intent app = null;// 用于进入程序界面

	/**
	 * Tap action for notifications, rebuilt on every pushMsg call.
	 */
	private PendingIntent pi = null;

	/**
	 * Notification id, reloaded from "msgNoid" before each notify and saved incremented
	 * afterwards, so each notification gets a new id instead of replacing the previous one.
	 */
	private int msgNoid = 1;// 消息通知标志

	private Notification noti = null;// 消息附加对象

	private NotificationManager nm = null;

	/**
	 * First instance created, used by StartupReceiver; onCreate assigns it only while it is still
	 * null.
	 */
	public static MoyoPushService thePush = null;

	public static boolean isrunning = false;

	/**
	 * Log text built by loginfo and saved under "info"; setNextTime empties it after each shown
	 * notification.
	 */
	private static String debugInfo = "";

	private ConnectionLog mLog = null;

	/**
	 * Copy of the last getSvrPush argument, read by the polling thread: true means sleep a random
	 * delay first and report ifWifi=true.
	 */
	private static boolean ifWAIT = true;

	/**
	 * Binding is not supported; clients can only start the service.
	 */
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {

		// StartupReceiver acts on this action only by starting the service when thePush is null;
		// otherwise it just logs it.
		Intent startBackIntent = new Intent(this, StartupReceiver.class);
		startBackIntent.setAction("com.lorvaria.moyo.pushService");
		PendingIntent pi = PendingIntent
				.getBroadcast(this, 0, startBackIntent, 0);

		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

		// The PendingIntent matches the one from an earlier onCreate, so cancelling drops any
		// pending copy before the new immediate alarm is set.
		if (isrunning) {
			am.cancel(pi);
		}
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pi);

		loginfo("========call onCreate !!! isrunning: " + isrunning);

		if (thePush == null) {
			thePush = this;
		}

		isrunning = true;

		super.onCreate();
	}

	/**
	 * Synchronized because both the main thread and the polling thread call it; the whole growing
	 * log is rewritten to storage on each call.
	 */
	public synchronized void loginfo(String msg) {
		debugInfo += "==" + getNow() + "==" + msg + "#";
		Tools.saveRMS(this, "info", debugInfo);
	}

	public int onStartCommand(Intent intent, int flags, int startId) {

		appName = Tools.readRMS(this, "appName");
		appid = Tools.readRMS(MoyoPushService.this, "appid");
		platform = Tools.readRMS(MoyoPushService.this, "platform");

		// Minutes since the last "wifiTime" stamp, used only in the log line.
		long wifi = (System.currentTimeMillis() - Tools.readRMSLong(thePush,
				"wifiTime")) / 60000;

		// Finds the next full hour: at 14:37 GMT+8, adding one hour gives 15:37, and zeroing
		// minutes and seconds gives 15:00.
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));

		c.add(Calendar.HOUR, 1);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);

		long waittime = c.getTime().getTime();

		loginfo("set " + (waittime - System.currentTimeMillis()) / (60 * 1000)
				+ " min wake. f:" + flags + ",id:" + startId + ", wifi:" + wifi);

		Intent startupIntent = new Intent(this, StartupReceiver.class);
		startupIntent.setAction("com.lorvaria.moyo.pushmsg");
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, startupIntent, 0);

		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

		// Setting an alarm for the same PendingIntent replaces the earlier one, so repeated starts
		// keep a single hourly alarm.
		am.setRepeating(AlarmManager.RTC_WAKEUP, waittime,
				INITIAL_RETRY_INTERVAL, pi);

		return super.onStartCommand(intent, 1, startId);
	}

	/**
	 * Returns the string under key, or "" when the text is not valid JSON, the key is missing
	 * (getString throws) or the value is empty.
	 */
	private String getJson(String jsonstr, String key) {

		String s = "";
		try {
			JSONObject json = new JSONObject(jsonstr);
			if (null != json && !json.equals("")) {

				String msg = json.getString(key);
				if (null != msg && !"".equals(msg)) {
					return json.getString(key);
				}
			}
		} catch (JSONException e) {
			return s;
		}
		return s;

	}

	/**
	 * Looks the key up in the "pushmsg" table saved from the server first, and falls back to the
	 * JSON text from Tools.getPushMsg when that yields "".
	 */
	private String getPushMsg(String key) {
		String pushmsg = Tools.readRMS(this, "pushmsg");
		String msg = getJson(pushmsg, key);
		if (msg.equals("")) {
			pushmsg = Tools.getPushMsg(this);
			msg = getJson(pushmsg, key);
		}
		return msg;
	}

	/**
	 * Time stamp for log entries in the form [MM-dd kk:mm].
	 */
	private String getNow() {

		long dateTaken = System.currentTimeMillis();

		String datetime = "";

		if (dateTaken != 0) {
			datetime = DateFormat.format("[MM-dd kk:mm]", dateTaken).toString();
		}

		return datetime;
	}

	/**
	 * Called on each hourly alarm; acts only from 09:00 to 20:59 GMT+8.
	 */
	public void pushMsg() {

		Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		int nowH = now.get(Calendar.HOUR_OF_DAY);

		if (nowH < 21 && nowH >= 9) {
			long last = (System.currentTimeMillis() - Tools.readRMSLong(thePush,
					"wifiTime")) / 60000;
			String nowtime = " now wakeup, lastPush:" + getLastPush()
					+ ", wifi:" + last;
			// With no valid "lastMin", getLastPush returns -1 and the lookup key becomes "-1"
			// instead of the hour: at 10:00 with no earlier notification it reads "-1", afterwards
			// "10".
			if (getLastPush() == -1) {
				nowH = -1;
			}
			String pushMsg = getPushMsg(nowH + "");
			Tools.saveRMS(this, "debug", "==" + getNow() + "==" + nowH + "#"
					+ nowtime);
			loginfo(nowtime);
			if (!pushMsg.equals("")) {
				pushMsg(this, pushMsg);
			}

			// Polls the server, after the random wait, at 11 or 17 o'clock when "wifiTime" is over
			// 45 minutes old; when the key was replaced with -1 above, this check fails.
			if ((nowH == 11 || nowH == 17) && last > 45) {
				getSvrPush(true);
			}
		}

	}

	/**
	 * Minutes since setNextTime stored "lastMin", or -1 when it is missing or not a number.
	 */
	private long getLastPush() {
		String str = Tools.readRMS(this, "lastMin");
		long l = System.currentTimeMillis() - 60 * 1000;
		try {
			l = Long.parseLong(str);
		} catch (Exception e) {
			return -1l;
		}
		return (System.currentTimeMillis() - l) / 60000;
	}

	/**
	 * Opens the connection with output enabled so it is sent as a POST and returns the response
	 * lines joined with no separators; on any exception the text read so far, possibly "", is
	 * returned.
	 */
	public static String sendPost(String url, String param) {
		PrintWriter out = null;
		BufferedReader in = null;
		String result = "";
		try {
			URL realUrl = new URL(url);
			// 打开和URL之间的连接
			URLConnection conn = realUrl.openConnection();
			// 发送POST请求必须设置如下两行
			conn.setDoOutput(true);
			conn.setDoInput(true);
			// 获取URLConnection对象对应的输出流
			out = new PrintWriter(conn.getOutputStream());
			// flush输出流的缓冲
			out.flush();
			// 定义BufferedReader输入流来读取URL的响应
			in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line;
			while ((line = in.readLine()) != null) {
				result += line;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 使用finally块来关闭输出流、输入流
		finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}

	public void getSvrPush(boolean ifWait) {

		// Stamping "wifiTime" 6 seconds ahead before the thread starts resets the 30-, 45- and
		// 75-minute checks at once.
		Tools.saveRMSLong(thePush, "wifiTime", System.currentTimeMillis() + 6000);
		ifWAIT = ifWait;

		Runnable pushRunnable = new Runnable() {

			@Override
			public void run() {

				// Runs one pass only: the interrupt at the end of the body stops the loop.
				while (!Thread.currentThread().isInterrupted()) {

					Random rand = new Random();
					// nextInt(8000) * 60 gives 0 to 479,940 ms; adding 60,000 gives a sleep of 60
					// to about 540 seconds.
					long ransleep = (rand.nextInt(8000) * 60) + (1 * WAIT_TIME)
							* 1000;
					long last = (System.currentTimeMillis() - Tools
							.readRMSLong(thePush, "wifiTime")) / 60000;

					Tools.saveRMS(MoyoPushService.this, "svrinfo", "=="
							+ getNow() + "==wifi:" + last + "#"
							+ ransleep / 1000 + " sec!! ifwait:" + ifWAIT);
					if (ifWAIT) {
						loginfo("==now thread sleep " + ransleep / 1000
								+ " sec!!!!!!!! ");
						try {
							Thread.sleep(ransleep);
						} catch (InterruptedException e) {
							// Restoring the interrupt flag still lets this pass poll the server;
							// the loop then ends.
							Thread.currentThread().interrupt();
						}
					}

					String pushMsg = "";
					String push = Tools.readRMS(MoyoPushService.this, "pushId");
					String hourId = Tools
							.readRMS(MoyoPushService.this, "hourId");
					// Query carries the device id from Tools.getImei, app id, platform, cid, the
					// last push and hour ids, minutes since the last notification and the wait
					// flag.
					String servermessage = sendPost(
							PUSH_URL + "?imei="
									+ Tools.getImei(MoyoPushService.this)
									+ "&appid=" + appid + "&platform="
									+ platform + "&cid="
									+ Tools.getCid(MoyoPushService.this)
									+ "&pushid=" + push + "&hourid=" + hourId
									+ "&lastpush=" + getLastPush() + "&ifWifi="
									+ ifWAIT, "");

					loginfo("svr:[" + servermessage + "]");

					// "msg" is shown only when the response also has a non-empty "nextId"; a
					// non-empty "hourId" replaces the stored hour id and the "pushmsg" table that
					// getPushMsg reads.
					if (!servermessage.equals("")) {
						String pushId = getJson(servermessage, "nextId");
						if (!pushId.equals("")) {
							Tools.saveRMS(MoyoPushService.this, "pushId", pushId
									+ "");
							pushMsg = getJson(servermessage, "msg");
						}
						String hid = getJson(servermessage, "hourId");
						if (!hid.equals("")) {
							Tools.saveRMS(MoyoPushService.this, "hourId", hid);
							Tools.saveRMS(
									MoyoPushService.this,
									"pushmsg",
									getJson(servermessage,
											"pushmsg"));
						}
						if (!pushMsg.equals("")) {
							
							pushMsg(MoyoPushService.this, pushMsg);
						}
					}

					// 只执行一次
					Thread.currentThread().interrupt();
				}
			}
		};
		new Thread(pushRunnable).start();

	}

	/**
	 * Starts the service again as soon as it is destroyed.
	 */
	public void onDestroy() {
		loginfo("service is destroy,ready restart");
		// 再次启动Service
		Intent intent = new Intent();
		intent.setClass(this, MoyoPushService.class);
		startService(intent);

	}

	/**
	 * Builds a vibrating, light-flashing, auto-cancelling notification whose tap opens
	 * APP_ACTIVITY; setup errors are logged and abort, and notify errors are logged.
	 */
	public void pushMsg(Context context, String msg) {
		try {
			noti = new Notification();
			noti.icon = Res.drawable(this, APP_ICON);
			noti.tickerText = appName;// 在顶部状态栏中的提示信息
			noti.sound = null;
			noti.defaults |= Notification.DEFAULT_VIBRATE;
			noti.flags |= Notification.FLAG_SHOW_LIGHTS;// 闪烁提示灯
			noti.flags |= Notification.FLAG_AUTO_CANCEL;// 点击后自动清除
			nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			app = new Intent(this, APP_ACTIVITY);// 点击进入界面
			pi = PendingIntent.getActivity(this, 0, app, 0);
		} catch (Exception e) {
			loginfo("messagenotification is null," + e.getMessage());
			return;
		}

		try {
			// The stored counter overrides the field; if parsing fails the field keeps its current
			// value.
			String str = Tools.readRMS(this, "msgNoid");
			try {
				msgNoid = Integer.parseInt(str);
			} catch (Exception e) {
			}
			noti.when = System.currentTimeMillis(); // 设置通知时间
			noti.setLatestEventInfo(context, appName, msg, pi);
			nm.notify(msgNoid, noti);
			msgNoid++;
			Tools.saveRMS(this, "msgNoid", msgNoid + "");

			// Records the time so getLastPush and the message key in pushMsg reflect this
			// notification.
			setNextTime();

		} catch (Exception e) {
			loginfo("push notify error, " + e.getMessage());
		}
	}

	/**
	 * Stores now minus one minute, so getLastPush right after returns 1 rather than 0; the
	 * in-memory log is emptied, while the saved "info" text keeps its value until the next
	 * loginfo.
	 */
	private void setNextTime() {
		Tools.saveRMS(this, "lastMin", (System.currentTimeMillis() - 60 * 1000)
				+ "");
		debugInfo = "";
	}

}

/*
 * Tests the push path: StartupReceiver starts MoyoPushService, the service sets an hourly alarm
 * and polls a test PushServer, and stored or received messages become notifications titled with
 * the saved app name. Shared state lives in the RMS store read and written through Tools (app
 * name, stored tables, push and hour ids, `wifiTime`) and in the service's static fields, which
 * `setUp` resets. The tests call the receiver and service methods directly and then check the
 * alarm, the notifications, the server's recorded queries and the stored values.
 */
package com.lorvaria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.lorvaria.conan.InitActivity;
import com.lorvaria.server.PushServer;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MoyoPushServiceTest {

	/**
	 * Robolectric's application, which also serves as the Context for the RMS store.
	 */
	private Application app;
	/**
	 * Records each poll's query parameters, queues messages to send back and supplies the hour
	 * table.
	 */
	private PushServer server;

	/**
	 * Resets the service's static state so a service left over from an earlier test is not reused,
	 * points polling at the test server and saves the app name that notifications use as their
	 * title.
	 */
	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		MoyoPushService.thePush = null;
		MoyoPushService.isrunning = false;
		server = new PushServer();
		MoyoPushService.PUSH_URL = server.url();
		Tools.saveRMS(app, "appName", "Lorvaria");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private MoyoPushService startService() {
		// Creates the service and delivers one start command with flags 0 and start id 1.
		return Robolectric.buildService(MoyoPushService.class).create().startCommand(0, 1).get();
	}

	/**
	 * Waits up to about 10 seconds for the notification with this id to appear, then returns it,
	 * or null if it never came.
	 */
	private Notification notification(int id) throws InterruptedException {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (int i = 0; i < 100 && shadowOf(nm).getNotification(id) == null; i++) {
			Thread.sleep(100);
		}
		return shadowOf(nm).getNotification(id);
	}

	private static String text(Notification n) {
		return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	/**
	 * Waits up to about 10 seconds, then requires exactly `count` polls, so an unexpected extra
	 * poll also fails.
	 */
	private void waitForPolls(int count) throws InterruptedException {
		for (int i = 0; i < 100 && server.queries().size() < count; i++) {
			Thread.sleep(100);
		}
		assertEquals(count, server.queries().size());
	}

	@Test
	public void receiverStartsServiceThatSetsHourlyAlarm() {
		// The pushmsg action makes the receiver start MoyoPushService.
		new StartupReceiver().onReceive(app, new Intent("com.lorvaria.moyo.pushmsg"));
		assertEquals(MoyoPushService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());

		long now = System.currentTimeMillis();
		// Read before the service starts, so the alarm's trigger time must be later than this.
		startService();
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ScheduledAlarm hourly = null;
		for (ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
			// Picks out the alarm that repeats every 3600000 ms, one hour.
			if (a.getIntervalMs() == 3600000L) {
				hourly = a;
			}
		}
		assertNotNull(hourly);
		assertEquals(AlarmManager.RTC_WAKEUP, hourly.getType());
		// The alarm fires the same pushmsg action, so each hourly alarm goes back through the
		// receiver.
		assertEquals("com.lorvaria.moyo.pushmsg", shadowOf(hourly.operation).getSavedIntent().getAction());
		// the next full hour (GMT+8 is a whole number of hours from UTC)
		assertEquals(0, hourly.getTriggerAtMs() / 1000 % 3600);
		// The trigger is at most one hour and one second after `now`: for example, started at
		// 10:20:05 it fires at 11:00:00.
		assertTrue(hourly.getTriggerAtMs() > now && hourly.getTriggerAtMs() <= now + 3601000L);
	}

	@Test
	public void pushMsgShowsTextForTheHourOnlyAtPushHours() throws Exception {
		MoyoPushService service = startService();
		// The hour of day in GMT+8, the same hour the stored table is keyed by.
		int h = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(Calendar.HOUR_OF_DAY);
		// A stored table with a "-1" entry and an entry for the current hour.
		Tools.saveRMS(app, "pushmsg", "{\"-1\":\"first\",\"" + h + "\":\"stored " + h + "\"}");
		service.pushMsg(); // no push yet: the "-1" entry
		service.pushMsg(); // then the entry for this hour
		Tools.saveRMS(app, "pushmsg", "");
		service.pushMsg(); // nothing stored: the default table
		// The default table's text for this hour, or "" when it has none, in which case the third
		// call shows nothing.
		String def = new JSONObject(Tools.getPushMsg(app)).optString("" + h);

		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> all = shadowOf(nm).getAllNotifications();
		// Outside 9:00 to 20:59 none of the three calls shows a notification.
		if (h < 9 || h >= 21) {
			assertEquals(0, all.size());
			return;
		}
		// Two notifications from the stored table, plus a third when the default table has text
		// for this hour.
		assertEquals(def.equals("") ? 2 : 3, all.size());
		// Notifications are numbered 1, 2, 3 in the order they are shown; tapping one opens
		// InitActivity.
		Notification n = notification(1);
		assertEquals("Lorvaria", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("first", text(n));
		assertEquals(InitActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals("stored " + h, text(notification(2)));
		if (!def.equals("")) {
			assertEquals(def, text(notification(3)));
		}
	}

	@Test
	public void getSvrPushPollsStoresAndShowsServerMsg() throws Exception {
		// Queues one message and an hour table for the server's first answer.
		server.push("news one");
		server.setHourTable(new JSONObject().put("10", "ten"));
		// Cleared so the title can only come from InitActivity writing the app name again.
		Tools.saveRMS(app, "appName", "");
		// The fixed device id that must show up as the `imei` parameter of the poll.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		// the launcher reads the channel, writes appName, appid, platform and starts the service
		Robolectric.buildActivity(InitActivity.class).create();
		// Builds the service from the intent InitActivity used to start it.
		MoyoPushService service = Robolectric.buildService(MoyoPushService.class,
				shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();

		// Polls once and waits for the resulting notification.
		service.getSvrPush(false);
		Notification n = notification(1);
		assertEquals("news one", text(n));
		assertEquals("Lorvaria", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// The first poll sends empty push and hour ids and -1 as the last push, since nothing has
		// been received yet.
		Map<String, String> q = server.queries().get(0);
		assertEquals("860000000000001", q.get("imei"));
		assertEquals("" + InitActivity.appid, q.get("appid"));
		assertEquals("22", q.get("platform")); // assets/channel
		assertEquals("" + Tools.getCid(app), q.get("cid"));
		assertEquals("", q.get("pushid"));
		assertEquals("", q.get("hourid"));
		assertEquals("-1", q.get("lastpush"));
		// After the answer, the push id and hour id are both 1 and the hour table is stored under
		// pushmsg.
		assertEquals("1", Tools.readRMS(app, "pushId"));
		assertEquals("1", Tools.readRMS(app, "hourId"));
		assertEquals("ten", new JSONObject(Tools.readRMS(app, "pushmsg")).getString("10"));

		// the next poll sends what was stored and gets only what is new
		server.push("news two");
		// The second poll sends the stored ids 1 and 1, gets only the new message, and raises the
		// push id to 2.
		service.getSvrPush(false);
		assertEquals("news two", text(notification(2)));
		q = server.queries().get(1);
		assertEquals("1", q.get("pushid"));
		assertEquals("1", q.get("hourid"));
		assertEquals("2", Tools.readRMS(app, "pushId"));
	}

	@Test
	public void receiverPollsOnWifiAfter30MinAndOnUnlockAfter75Min() throws Exception {
		startService();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Three network states: mobile connected, Wi-Fi connected and Wi-Fi disconnected.
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		NetworkInfo noWifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
		StartupReceiver receiver = new StartupReceiver();
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		Intent unlock = new Intent(Intent.ACTION_USER_PRESENT);
		long now = System.currentTimeMillis();

		shadowOf(cm).setActiveNetworkInfo(mobile);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		// 90 minutes since the last Wi-Fi poll would be enough, so only the missing or
		// disconnected Wi-Fi stops these two broadcasts from polling.
		Tools.saveRMSLong(app, "wifiTime", now - 90 * 60000L);
		receiver.onReceive(app, change); // no Wi-Fi hardware
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, noWifi);
		receiver.onReceive(app, change); // not on Wi-Fi
		// No poll happened, so the stored time is unchanged.
		assertEquals(now - 90 * 60000L, Tools.readRMSLong(app, "wifiTime"));

		shadowOf(cm).setActiveNetworkInfo(wifi);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		// At exactly 30 minutes no poll happens and the time stays; at 31 minutes the broadcast
		// polls, so the gap has to exceed 30 minutes.
		Tools.saveRMSLong(app, "wifiTime", now - 30 * 60000L);
		receiver.onReceive(app, change);
		assertEquals(now - 30 * 60000L, Tools.readRMSLong(app, "wifiTime"));
		Tools.saveRMSLong(app, "wifiTime", now - 31 * 60000L);
		receiver.onReceive(app, change);
		// Exactly one poll so far, which shows that the 30-minute broadcast did not poll.
		waitForPolls(1);

		// Unlocking the screen uses a longer gap: 75 minutes leaves the time unchanged, 76 minutes
		// gives the second poll.
		Tools.saveRMSLong(app, "wifiTime", now - 75 * 60000L);
		receiver.onReceive(app, unlock);
		assertEquals(now - 75 * 60000L, Tools.readRMSLong(app, "wifiTime"));
		Tools.saveRMSLong(app, "wifiTime", now - 76 * 60000L);
		receiver.onReceive(app, unlock);
		waitForPolls(2);
	}
}

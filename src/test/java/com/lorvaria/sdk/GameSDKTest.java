/*
 * Runs the SDK glue end to end under Robolectric, with the test AccountServer as the backend and
 * an AppActivity driving each entry point. Each `sdk*` call either starts an activity, shows a
 * dialog or toast, writes a log line, or sends a `job,status,data` string to the engine, which is
 * collected in `Cocos2dxActivity.sent`. Most tests call one entry point and then poll that list,
 * the dialogs or the log. Setup order matters: the server URL and channel id are set before the
 * activity is built, and `sent` is cleared before `sdkInit` so only messages from the test itself
 * are matched.
 */
package com.lorvaria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.lorvaria.conan.AppActivity;
import com.lorvaria.conan.sdk.MoyoSDKConfig;
import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.net.HttpResponseEx;
import com.lorvaria.net.NetManager;
import com.lorvaria.platform.GlobalData;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.lorvaria.server.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class GameSDKTest {
	/**
	 * A fresh backend for each test; `stop` shuts it down so the next test's server gets a clean
	 * start.
	 */
	private AccountServer server;
	private AppActivity app;

	/**
	 * Runs before every test; the static URL and channel id must be in place before the activity
	 * and `sdkInit` read them.
	 */
	@Before
	public void start() throws Exception {
		server = new AccountServer();
		GameSDK.Const.URL = server.url();
		MoyoSDKConfig.channelId = GameSDK.Const.CH_360; // as InitActivity reads it from assets/channel
		app = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Drops anything the engine got while the activity was being set up, so `engineGot`
		// matches only this test's replies.
		Cocos2dxActivity.sent.clear();
		AppActivity.sdkInit();
	}

	@After
	public void stop() {
		// `Matrix.paid` is static and outlives the test, so the pay test's change is undone here
		// to keep later pay calls unpaid.
		Matrix.paid = false;
		server.stop();
	}

	/** Lets the main thread and the NetManager thread work until the engine got `prefix`. */
	private String engineGot(String prefix) throws Exception {
		// Tries up to 100 rounds of about 100 ms each, so a reply has roughly 10 seconds to arrive
		// before the test fails.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// Scans a copy of the list, because the network thread may still be adding messages
			// while it is read; the first message in order that starts with the prefix is
			// returned.
			for (String msg : Cocos2dxActivity.sent.toArray(new String[0])) {
				if (msg.startsWith(prefix)) {
					return msg;
				}
			}
			Thread.sleep(100);
		}
		// `fail` throws, so the `return null` after it is only there to satisfy the compiler.
		fail("engine never got " + prefix + ": " + Cocos2dxActivity.sent);
		return null;
	}

	/**
	 * Waits up to about 10 seconds for any alert dialog, then checks that its title is the
	 * activation-code prompt before returning it.
	 */
	private AlertDialog activationDialog() throws Exception {
		for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请输入激活码", shadowOf(d).getTitle());
		return d;
	}

	/**
	 * Types the code ABCD-1234 into the dialog's text field and confirms it, then expects the job
	 * to answer status 2 with null data and a toast saying the code does not exist.
	 */
	private void refusedActivation(String job) throws Exception {
		AlertDialog d = activationDialog();
		((EditText) shadowOf(d).getView()).setText("ABCD-1234");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(job + ",2,null", engineGot(job + ","));
		// Runs the main looper once more so the toast posted after the engine reply is shown
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("不存在的激活码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void initDecryptsConfigAndStarts360() throws Exception {
		// Besides the init reply, the first `Matrix` log line names the activity and the decrypted
		// config exposes its app id 1001 and app name through `GlobalData.initData`.
		assertEquals("init,1,null", engineGot("init,"));
		assertEquals("init " + AppActivity.class.getName(), ShadowLog.getLogsForTag("Matrix").get(0).msg);
		assertEquals(1001, GlobalData.initData.getInt("moyoAppId"));
		assertEquals("Lorvaria", GlobalData.initData.getString("appName"));
	}

	@Test
	public void initWithoutConfigGivesError() {
		// An empty AssetManager, so the config asset cannot be found.
		Context noAssets = new ContextWrapper(app) {
			@Override
			public AssetManager getAssets() {
				return new AssetManager();
			}
		};
		final int[] got = new int[1];
		GameSDK.getInstance().initSDK(noAssets, new OnMoyoProcessListener() {
			@Override
			public void callback(int type, String data) {
				got[0] = type;
			}
		});
		// `got[0]` is read straight after `initSDK` returns, with no looper idling, so the error
		// callback must run before `initSDK` returns.
		assertEquals(GameSDK.Const.ERROR, got[0]);
	}

	@Test
	public void initWithUndecryptableConfigGivesError() throws Exception {
		// Builds a one-entry archive holding `assets/Moyo_SDK.json` with plain text in place of
		// the encrypted config, and serves it as the only asset path.
		File apk = new File(app.getCacheDir(), "bad.apk");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
		zip.putNextEntry(new ZipEntry("assets/Moyo_SDK.json"));
		zip.write("not des".getBytes("UTF-8"));
		zip.close();
		final AssetManager assets = new AssetManager();
		assets.addAssetPath(apk.getPath());
		Context badConfig = new ContextWrapper(app) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		};
		final int[] got = new int[1];
		GameSDK.getInstance().initSDK(badConfig, new OnMoyoProcessListener() {
			@Override
			public void callback(int type, String data) {
				got[0] = type;
			}
		});
		assertEquals(GameSDK.Const.ERROR, got[0]);
	}

	@Test
	public void loginSignsInThenActivationRefusesCode() throws Exception {
		AppActivity.sdkLogin();
		refusedActivation("login");
		// Sign-in has finished even though activation was refused: the token is 32 lowercase hex
		// digits, the user id is positive and `mid` is all digits.
		assertTrue(GlobalData.initData.getString("accessToken").matches("[0-9a-f]{32}"));
		assertTrue(GlobalData.initData.getInt("qihooUserId") > 0);
		assertTrue(GlobalData.initData.getString("mid").matches("\\d+"));
	}

	@Test
	public void changeAccountSignsInThenActivationRefusesCode() throws Exception {
		AppActivity.sdkChangeAccount();
		// The account switch first opens a screen whose intent carries `function_code` 258; the
		// activation dialog comes after it.
		Intent screen = shadowOf(app).getNextStartedActivity();
		assertEquals(258, screen.getIntExtra("function_code", 0));
		refusedActivation("changeAccount");
	}

	@Test
	public void payOpens360PayScreenAndAnswersUnpaidOrPaid() throws Exception {
		// The first argument 6 reaches the pay screen as amount "600", 100 times as much.
		AppActivity.sdkPay(6, 60, "钻石", "gem60", "柯南", "r9", "100001", "order7", "u|9");
		Bundle screen = shadowOf(app).getNextStartedActivity().getExtras();
		assertEquals(1025, screen.getInt("function_code"));
		assertEquals("600", screen.getString("amount"));
		assertEquals("钻石", screen.getString("product_name"));
		assertEquals("order7", screen.getString("app_order_id"));
		// `app_ext_1` joins, with '|', the seventh argument, the config's app id 1001, 22, the
		// order id and the last argument; "u|9" brings its own '|', so the string has six pieces.
		assertEquals("100001|1001|22|order7|u|9", screen.getString("app_ext_1"));
		// With `Matrix.paid` false the reply is status 2 and the unpaid text; with it true the
		// reply is status 1 and echoes the last argument "u|9".
		assertEquals("pay,2,未支付", engineGot("pay,"));

		Matrix.paid = true;
		// Clears the first reply so `engineGot` cannot match the earlier "pay," message.
		Cocos2dxActivity.sent.clear();
		AppActivity.sdkPay(6, 60, "钻石", "gem60", "柯南", "r9", "100001", "order8", "u|9");
		assertEquals("pay,1,u|9", engineGot("pay,"));
	}

	@Test
	public void quitLogsStatisticsAndAnswers() throws Exception {
		AppActivity.sdkQuit();
		assertEquals("quit,1,null", engineGot("quit,"));
		// Quitting writes the statistics as a JSON object, so the first `GameSDK` log line opens
		// with '{'.
		assertTrue(ShadowLog.getLogsForTag("GameSDK").get(0).msg.startsWith("{"));
	}

	@Test
	public void statisticsCountAndAverageEngineNames() throws Exception {
		// Each `new String` gives a separate object, so the statistics must count the name by its
		// value, not by reference.
		AppActivity.sdkEnterAction(new String("arena"));
		// The first visit lasts about 2.1 s and the second about 0 s; the expected entry is a
		// count of 2 and a time of 1, the mean of 2 and 0 in whole seconds.
		Thread.sleep(2100);
		AppActivity.sdkQuitAction(new String("arena"));
		AppActivity.sdkEnterAction(new String("arena"));
		AppActivity.sdkQuitAction(new String("arena"));
		AppActivity.sdkQuit();
		engineGot("quit,");
		String stats = ShadowLog.getLogsForTag("GameSDK").get(0).msg;
		assertTrue(stats, stats.contains("\"arena\":{\"num\":2,\"time\":1}"));
	}

	@Test
	public void requestsFromManyThreadsAreAllAnswered() throws Exception {
		final AtomicInteger answered = new AtomicInteger();
		// Only counts JSON answers; every one of the 40000 requests must arrive here exactly once.
		final HttpResponseEx count = new HttpResponseEx() {
			public void jsonDataArrived(JSONObject json) {
				answered.incrementAndGet();
			}
			public void plainDataArrived(ByteArrayOutputStream baos) {
			}
			public void streamDataArrived(InputStream is, String encode) {
			}
		};
		final NetManager net = NetManager.getInstance();
		// Holds all four threads until the URL is changed, so every thread starts sending at once
		// and sees the new URL.
		final CountDownLatch go = new CountDownLatch(1);
		Thread[] threads = new Thread[4];
		for (int t = 0; t < threads.length; t++) {
			threads[t] = new Thread() {
				public void run() {
					try {
						go.await();
					} catch (InterruptedException e) {
					}
					for (int i = 0; i < 10000; i++) {
						// Four threads times 10000 requests give the 40000 answers expected below.
						net.httpRequestEx("{}", null, (byte) 3, count);
					}
				}
			};
			threads[t].start();
		}
		GameSDK.Const.URL = "no-server"; // each request fails at once and is answered, off the network
		// Discards everything written to System.err while the requests fail, and puts the old
		// stream back before asserting.
		PrintStream err = System.err;
		System.setErr(new PrintStream(new OutputStream() {
			public void write(int b) {
			}
		}));
		go.countDown();
		// Waits at most about 20 seconds, and stops early once all 40000 answers are counted.
		for (int i = 0; i < 200 && answered.get() < 40000; i++) {
			Thread.sleep(100);
		}
		System.setErr(err);
		assertEquals(40000, answered.get());
	}

	@Test
	public void addictionStatusReachesEngine() throws Exception {
		AppActivity.sdkAddiction();
		// The status reaches the engine as code 0 with null data.
		assertEquals("addiction,0,null", engineGot("addiction,"));
	}

	@Test
	public void realNameRegisterOpens360Screen() {
		AppActivity.sdkRealNameRegister();
		Intent screen = shadowOf(app).getNextStartedActivity();
		assertEquals(260, screen.getIntExtra("function_code", 0));
	}

	@Test
	public void shareToWXSendsImageWithThumbnail() throws Exception {
		File png = new File(app.getCacheDir(), "shot.png");
		FileOutputStream out = new FileOutputStream(png);
		// A 640×360 screenshot written as PNG, so the thumbnail check shows that sharing scales it
		// to 150×150.
		Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		AppActivity.sdkShareToWX(png.getPath());
		// The second `WXAPI` log line describes the request sent: an image transaction, scene 1,
		// an image object and a 150×150 thumbnail.
		String sent = ShadowLog.getLogsForTag("WXAPI").get(1).msg;
		assertTrue(sent, sent.matches("sendReq img\\d+ scene 1 WXImageObject thumb 150x150"));
	}

	@Test
	public void shareToSMSStartsSmsWithText() {
		AppActivity.sdkShareToSMS("来玩吧");
		Intent sms = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertEquals("来玩吧", sms.getStringExtra("sms_body"));
	}

	@Test
	public void loginWithoutNetworkSaysSo() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, login shows the no-network toast and still goes on to the
		// activation dialog.
		shadowOf(cm).setActiveNetworkInfo(null);
		AppActivity.sdkLogin();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("当前无网络!", ShadowToast.getTextOfLatestToast());
		activationDialog();
	}
}

/*
 * Runs the app end to end under Robolectric with native graphics on a 360×640 dp hdpi screen. The
 * steps are the launcher activity, the AppActivity it starts, nearby buildings and the map sent
 * through platform calls, and a message dialog. A PNG of each step is saved under target/screens.
 */
package com.lorvaria.conan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorvaria.conan.sdk.MoyoSDKConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start run (README "Start"): the app from its launcher, screenshots under target/screens/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartRun {

	/**
	 * Two buildings in the platform's JSON form; coordinates are E6 integers, so 116399000 means
	 * 116.399 degrees.
	 */
	private static final String BUILDS = "{\"data\":["
			+ "{\"id_l\":101,\"type\":1,\"longitude\":116399000,\"latitude\":39972000,\"file\":1,\"name\":\"Player A\",\"sport_rank\":3,"
			+ "\"host_level\":12,\"relation_state\":0,\"gj_value\":340,\"fy_value\":280,\"hint_state\":1,\"build_name\":\"Office\",\"build_level\":2},"
			+ "{\"id_l\":102,\"type\":1,\"longitude\":116404500,\"latitude\":39968500,\"file\":2,\"name\":\"Player B\",\"sport_rank\":5,"
			+ "\"host_level\":9,\"relation_state\":1,\"gj_value\":210,\"fy_value\":190,\"hint_state\":0,\"build_name\":\"Hotel\",\"build_level\":3}]}";

	// the activity's screen, with a shown dialog drawn over it
	private static void shot(Activity a, Dialog dialog, String name) throws Exception {
		// Lets pending layout and posted work run before the first frame is drawn.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		View root = a.getWindow().getDecorView();
		// Sized to the laid-out decor view; at these qualifiers the screen is 540 × 960 px, at 1.5
		// px per dp.
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		root.draw(canvas);
		// a second frame, as a device draws one: what the first frame posted (the map's scale label) shows
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		root.draw(canvas);
		if (dialog != null) {
			View d = dialog.getWindow().getDecorView();
			// Dims the activity frame, as a device does behind a dialog; the dialog has its own
			// window, so its decor view is drawn onto the same canvas next.
			canvas.drawColor(0x99000000);
			// Centres the dialog using integer division; a 480 px wide dialog on a 540 px root
			// shifts 30 px right.
			canvas.translate((root.getWidth() - d.getWidth()) / 2, (root.getHeight() - d.getHeight()) / 2);
			d.draw(canvas);
		}
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		// PNG is lossless, so the quality value 100 has no effect.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void start() throws Exception {
		com.tencent.mapsdk.core.ReportTask.URL = "http://127.0.0.1:9/pingd?"; // the map's report: a closed local port
		InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
		assertEquals(22, MoyoSDKConfig.channelId);
		shot(init, null, "1-splash");
		// Two more seconds pass the splash delay, after which InitActivity has started
		// AppActivity.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent next = shadowOf(init).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());

		// The started intent is passed on, so AppActivity is built as the launcher's start would
		// build it.
		AppActivity app = Robolectric.buildActivity(AppActivity.class, next).setup().get();
		shot(app, null, "2-game");
		// the engine's part: nearby buildings, show the map, then a dialog
		AppActivity.callPlatform(AppActivity.PLATFORM_SHOW_NEAR_BUILD, BUILDS);
		AppActivity.callPlatform(AppActivity.PLATFORM_SHOW_MAP, "{}");
		shot(app, null, "3-map");
		AppActivity.callPlatform(AppActivity.PLATFORM_SHOW_DIALOG, "{\"msg\":\"Build your [office#FF0000] near the station?\",\"parmes\":1,\"type\":0}");
		shot(app, ShadowDialog.getLatestDialog(), "4-dialog");
	}
}

package com.lorvaria.conan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvaria.conan.sdk.MoyoSDKConfig;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

	private static String started(InitActivity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void readsChannelShowsSplashThenStartsAppActivityAfterTwoSeconds() {
		MoyoSDKConfig.channelId = 0;
		InitActivity a = Robolectric.buildActivity(InitActivity.class).setup().get();
		assertEquals(22, MoyoSDKConfig.channelId);
		ViewGroup splash = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		assertNotNull(((BitmapDrawable) ((ImageView) splash.getChildAt(0)).getDrawable()).getBitmap());
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(a).getNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(AppActivity.class.getName(), started(a));
		assertTrue(a.isFinishing());
	}

	@Test
	public void withoutSplashStartsAppActivityAtOnce() throws Exception {
		ActivityController<InitActivity> c = Robolectric.buildActivity(InitActivity.class);
		// resources on the framework's assets alone: no cpsplash.png
		Resources res = c.get().getResources();
		Field f = ContextThemeWrapper.class.getDeclaredField("mResources");
		f.setAccessible(true);
		f.set(c.get(), new Resources(AssetManager.class.newInstance(), res.getDisplayMetrics(), res.getConfiguration()));
		c.create();
		assertEquals(AppActivity.class.getName(), started(c.get()));
	}
}

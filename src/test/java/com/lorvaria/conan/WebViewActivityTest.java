/*
 * Robolectric tests that platform calls make AppActivity open WebViewActivity on the right page.
 * That is either the news page with the channel id as cid, or the url given in the JSON. Its
 * ImageButton finishes it, and a recreated activity builds its WebView again.
 */
package com.lorvaria.conan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.lorvaria.conan.sdk.MoyoSDKConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	/**
	 * Depth-first search that returns v itself if it matches, else the first match among children
	 * in index order, or null when none exists.
	 */
	private static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	// the engine's command opens the page; returns the url loaded after closing it with its button
	private static String openAndClose(int code, String json) {
		AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
		AppActivity.callPlatform(code, json);
		// Builds the web activity from the intent AppActivity started, as the system would deliver
		// it.
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		String url = shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
		// Takes the first ImageButton in the tree, which these tests treat as the close button.
		find(web.getWindow().getDecorView(), ImageButton.class).performClick();
		assertTrue(web.isFinishing());
		return url;
	}

	@Test
	public void placardLoadsNewsWithChannelId() {
		// The value set here is what shows up as cid=22 in the loaded address.
		MoyoSDKConfig.channelId = 22;
		assertEquals("http://open.news.example/news.php?cid=22", openAndClose(AppActivity.PLATFORM_SHOW_PLACARD, "{}"));
	}

	// rotation destroys the page without its close button; the new page shows again
	@Test
	public void placardShowsAgainWhenRecreated() {
		AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
		AppActivity.callPlatform(AppActivity.PLATFORM_SHOW_PLACARD, "{}");
		ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup();
		// recreate() destroys the activity without its close button being pressed and builds a new
		// one from the same intent.
		c.recreate();
		assertNotNull(find(c.get().getWindow().getDecorView(), WebView.class));
	}

	@Test
	public void proposalLoadsProposalUrl() {
		assertEquals("http://127.0.0.1/proposal", openAndClose(AppActivity.PLATFORM_SHOW_PROPOSAL, "{\"url\":\"http://127.0.0.1/proposal\"}"));
	}
}

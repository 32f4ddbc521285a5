/*
 * Robolectric tests for the dialog that AppActivity opens from a show-dialog platform call. The
 * bracketed [hello#FF0000] part is shown as plain text with a coloured span. One button sends 304
 * with the parmes value to Cocos2dxActivity.sent, and the other only closes the dialog.
 */
package com.lorvaria.conan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.lorvaria.conan.utils.AppUtils;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {
	private AppActivity app;

	@Before
	public void start() {
		app = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Cleared before the dialog call, so each test sees only the messages the dialog sends.
		Cocos2dxActivity.sent.clear();
		AppActivity.callPlatform(AppActivity.PLATFORM_SHOW_DIALOG, "{\"msg\":\"abc[hello#FF0000]def\",\"parmes\":7,\"type\":0}");
	}

	private Dialog click(String button) {
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(AppUtils.getIdByName(app, "id", button)).performClick();
		return d;
	}

	@Test
	public void showsColouredSpanAndOkSends304WithParameter() {
		Spanned text = (Spanned) ((TextView) ShadowDialog.getLatestDialog().findViewById(AppUtils.getIdByName(app, "id", "textView"))).getText();
		assertEquals("abchellodef", text.toString());
		ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
		// Color.RED is 0xFFFF0000, matching #FF0000; the span runs from offset 3 to 8, which in
		// "abchellodef" is exactly "hello".
		assertEquals(Color.RED, span.getForegroundColor());
		assertEquals("hello", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
		assertFalse(click("suale").isShowing());
		assertEquals(Arrays.asList("304,7"), Cocos2dxActivity.sent);
	}

	@Test
	public void closeOnlyDismisses() {
		assertFalse(click("colse").isShowing());
		assertTrue(Cocos2dxActivity.sent.isEmpty());
	}
}

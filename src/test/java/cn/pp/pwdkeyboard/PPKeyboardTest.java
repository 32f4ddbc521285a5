/*
 * Robolectric tests for a six-digit PIN keyboard shown as a dialog. The tests click keys by their
 * visible labels and record each listener callback as a string. They check the slot images, the
 * confirm button state and the exit codes, and that the returned PIN decrypts with the keyboard's
 * own AES key to the digits typed.
 */
package cn.pp.pwdkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;

import cn.pp.keyboard.KeyboardView;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PPKeyboardTest
{
	/**
	 * setUp stores each onPwdChange as "old>now" and each onDismiss as "encPwd|count|exitCode", so
	 * tests compare callbacks as strings.
	 */
	private final List<String> events = new ArrayList<String>();
	private PPKeyboard keyboard;
	/**
	 * Taken from KeyboardView.getInstance() when the test object is built; tests read its slot
	 * images and confirm button after key presses.
	 */
	private KeyboardView view = KeyboardView.getInstance();

	@Before
	public void setUp() throws Exception
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		keyboard = new PPKeyboard(activity);
		keyboard.setOnPwdKeyboardListener(new IPwdKeyboard() {
			public void onPwdChange(int old, int now)
			{
				events.add(old + ">" + now);
			}

			public void onDismiss(String encPwd, int count, int exitCode)
			{
				events.add(encPwd + "|" + count + "|" + exitCode);
			}
		});
		// The keyboard must be showing before press() can find its dialog.
		keyboard.pwdKeyboardShow();
	}

	private void press(String keys)
	{
		// Labels are space-separated and clicked in order; found.get(0) throws
		// IndexOutOfBoundsException if no view carries that text.
		for (String key : keys.split(" ")) {
			ArrayList<View> found = new ArrayList<View>();
			ShadowDialog.getLatestDialog().getWindow().getDecorView()
					.findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
			found.get(0).performClick();
		}
		// Runs work posted to the main looper, so callbacks and view updates are in place before
		// the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String last()
	{
		return events.get(events.size() - 1);
	}

	private String confirm()
	{
		press("确认");
		assertFalse(keyboard.isPwdKeyboardShowing());
		// Confirming needs all six digits and reports exit code 1; the text before the first "|"
		// is the encrypted PIN.
		assertTrue(last().endsWith("|6|1"));
		return last().split("\\|")[0];
	}

	/** not in the text or its bytes, and the keyboard's own key opens it */
	private void assertEncrypted(String plain, String enc) throws Exception
	{
		// The expected layout, Base64 without line wraps, is a 16-byte IV followed by
		// AES/CBC/PKCS5Padding ciphertext.
		byte[] data = Base64.decode(enc, Base64.NO_WRAP);
		// ISO-8859-1 maps each byte to one char, so the plain digits cannot hide in the raw bytes
		// either.
		assertFalse((enc + new String(data, "ISO-8859-1")).contains(plain));
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, keyboard.encryptor.key, new IvParameterSpec(data, 0, 16));
		assertEquals(plain, new String(cipher.doFinal(data, 16, data.length - 16), "ISO-8859-1"));
	}

	@Test
	public void sixDigitsFillTheSlotsAndConfirmGivesTheEncryptedPin() throws Exception
	{
		press("1 2 3 4 5");
		assertFalse(view.confirmButton.isEnabled());
		press("6");
		// Each of the six presses raises the count by one, from 0>1 up to 5>6.
		assertEquals("[0>1, 1>2, 2>3, 3>4, 4>5, 5>6]", events.toString());
		for (int i = 0; i < 6; i++) {
			assertNotNull(view.pwdImages[i].getDrawable());
		}
		assertTrue(view.confirmButton.isEnabled());
		String first = confirm();
		// Confirm dismissed the dialog, so it is shown again before the second PIN is typed.
		keyboard.pwdKeyboardShow();
		press("6 5 4 3 2 1");
		String second = confirm();
		assertNotEquals(first, second);
		assertEncrypted("123456", first);
		assertEncrypted("654321", second);
	}

	@Test
	public void deleteRemovesTheLastDigitAndDisablesConfirm() throws Exception
	{
		press("1 2 3 4 5 6 删除");
		// Delete after six digits reports 6>5, empties the sixth slot and disables confirm;
		// pressing 9 then completes 123459.
		assertEquals("6>5", last());
		assertNull(view.pwdImages[5].getDrawable());
		assertFalse(view.confirmButton.isEnabled());
		press("9");
		assertEncrypted("123459", confirm());
	}

	@Test
	public void closingBeforeSixDigitsGivesNoPin() throws Exception
	{
		press("1 2 取消");
		// Cancel after two digits dismisses with no encrypted text, count 2 and exit 2; below, the
		// back key gives exit 3 and pwdKeyboardDismiss gives exit 4.
		assertEquals("|2|2", last());
		keyboard.pwdKeyboardShow();
		press("7");
		// A back key press sent to the dialog window, then an idle, so the dismissal callback
		// arrives before the check.
		ShadowDialog.getLatestDialog().dispatchKeyEvent(
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("|1|3", last());
		keyboard.pwdKeyboardShow();
		keyboard.pwdKeyboardDismiss();
		assertEquals("|0|4", last());
		assertFalse(keyboard.isPwdKeyboardShowing());
	}

	@Test
	public void creditInfoIsEncrypted() throws Exception
	{
		String enc = keyboard.getCreditInfoEncrypt("6222020200112233");
		assertEncrypted("6222020200112233", enc);
	}

	@Test
	public void seventhDigitIsIgnored() throws Exception
	{
		press("1 2 3 4 5 6 7");
		// The seventh press raises no change event, and the PIN stays at six digits.
		assertEquals(6, events.size());
		assertTrue(view.confirmButton.isEnabled());
		assertEncrypted("123456", confirm());
	}
}

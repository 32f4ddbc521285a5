/*
 * Dismiss handler bound to one PPKeyboard that reaches into the owner's package-visible entries,
 * buffer and view fields directly, so createLayout must have run on that view before the dialog
 * closes.
 */
package cn.pp.pwdkeyboard;

import android.content.DialogInterface;

import java.util.Arrays;

class DialogDismissListener
	implements android.content.DialogInterface.OnDismissListener
{
	final PPKeyboard owner;

	DialogDismissListener(PPKeyboard keyboard)
	{
		owner = keyboard;
	}

	/**
	 * 清空已输入的密码、缓冲区和密码框，确认键置灰
	 */
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		owner.entries.clear();
		Arrays.fill(owner.buffer, (byte) 0);
		for (int i = 0; i < owner.view.pwdImages.length; i++) {
			owner.view.pwdImages[i].setImageDrawable(null);
		}
		owner.view.confirmButton.setEnabled(false);
	}
}

/*
 * Show handler for a PPKeyboard's dialog that only adjusts the window; the shown DialogInterface
 * must be an android.app.Dialog or the cast throws ClassCastException.
 */
package cn.pp.pwdkeyboard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

class DialogShowListener
	implements android.content.DialogInterface.OnShowListener
{
	final PPKeyboard owner;

	DialogShowListener(PPKeyboard keyboard)
	{
		owner = keyboard;
	}

	/**
	 * 键盘贴在屏幕底部，占满宽度
	 */
	@Override
	public void onShow(DialogInterface dialog)
	{
		Window window = ((Dialog) dialog).getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}

/*
 * Routes the dialog's Back key to the owning keyboard, which reports the entered digit count with
 * exit code 3 and closes the dialog.
 */
package cn.pp.pwdkeyboard;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener
	implements android.content.DialogInterface.OnKeyListener
{
	final PPKeyboard owner;
	
	BackKeyListener(PPKeyboard keyboard)
	{
		owner = keyboard;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
			owner.dismissWithResult(3);
		return false;
	}
}

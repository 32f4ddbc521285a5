package cn.pp.pwdkeyboard;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener
	implements android.content.DialogInterface.OnKeyListener
{
	final PPKeyboard owner;
	
	BackKeyListener(PPKeyboard ppkeyboard)
	{
		owner = ppkeyboard;
	}

	@Override
	public boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
	{
		if(i == 4)
			owner.dismissWithResult(3);
		return false;
	}
}

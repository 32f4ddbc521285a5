package cn.pp.pwdkeyboard;

class KeyboardInputListener implements KeyboardActionListener
{

	final PPKeyboard owner;

	KeyboardInputListener(PPKeyboard ppkeyboard)
	{
		owner = ppkeyboard;
	}

	@Override
	public void onKeyDelete()
	{
		owner.view.confirmButton.setEnabled(false);
		int i = owner.entries.size();
		if (i > 0) {
			owner.view.pwdImages[i - 1].setImageDrawable(null);
			if (owner.entries.size() > 1) {
				owner.entries.remove(owner.entries.size() - 1);
				System.arraycopy(new byte[6], 0, owner.buffer, 0, 6);
				System.arraycopy(owner.getPwdBytes(), 0, owner.buffer, 0,
						owner.getPwdBytes().length);
			} else if (owner.entries.size() == 1) {
				owner.entries.clear();
			}
			owner.listener
					.onPwdChange(owner.entries.size() + 1, owner.entries.size());
		}
	}

	@Override
	public void onKeyboardDismiss(int i)
	{
		owner.dismissIfShowing(i);
	}

	@Override
	public void onKeyInput(String s)
	{
		int i = owner.entries.size();
		if (i < 6) {
			owner.view.confirmButton.setEnabled(false);
			if (i == 0) {
				System.arraycopy(new byte[6], 0, owner.buffer, i, 6);
			}
			System.arraycopy(s.getBytes(), 0, owner.buffer, i, s.getBytes().length);
			byte abyte0[] = owner.encryptor.encryptBytes(owner.buffer, 1);
			System.arraycopy(abyte0, 0, owner.buffer, i, abyte0.length);
			owner.entries.add(abyte0);
			owner.view.pwdImages[i].setImageDrawable(owner.view.getPwdDrawable());
			owner.listener.onPwdChange(owner.entries.size() - 1,
					owner.entries.size());
			if (owner.entries.size() == 6) {
				owner.view.confirmButton.setEnabled(true);
			}
		} else {
			owner.view.confirmButton.setEnabled(true);
			return;
		}
	}
}

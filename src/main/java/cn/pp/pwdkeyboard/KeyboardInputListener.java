/*
 * Handles key actions from the keyboard view for the owning PPKeyboard. Each input key is
 * encrypted, appended to the owner's entries and shown as one filled mask image, up to six
 * entries; delete blanks the last image and drops one entry. After every change the registered
 * listener gets the previous and new entry counts. The confirm button is enabled only once six
 * entries exist.
 */
package cn.pp.pwdkeyboard;

class KeyboardInputListener implements KeyboardActionListener
{

	final PPKeyboard owner;

	KeyboardInputListener(PPKeyboard keyboard)
	{
		owner = keyboard;
	}

	@Override
	public void onKeyDelete()
	{
		owner.view.confirmButton.setEnabled(false);
		int count = owner.entries.size();
		if (count > 0) {
			owner.view.pwdImages[count - 1].setImageDrawable(null);
			if (owner.entries.size() > 1) {
				owner.entries.remove(owner.entries.size() - 1);
				// Zeroes the six-byte buffer and then refills it from the entries that remain.
				System.arraycopy(new byte[6], 0, owner.buffer, 0, 6);
				System.arraycopy(owner.getPwdBytes(), 0, owner.buffer, 0,
						owner.getPwdBytes().length);
			} else if (owner.entries.size() == 1) {
				owner.entries.clear();
			}
			// The previous count is reported as the new count plus one, since exactly one entry
			// was removed.
			owner.listener
					.onPwdChange(owner.entries.size() + 1, owner.entries.size());
		}
	}

	@Override
	public void onKeyboardDismiss(int exitCode)
	{
		owner.dismissIfShowing(exitCode);
	}

	@Override
	public void onKeyInput(String key)
	{
		int count = owner.entries.size();
		if (count < 6) {
			owner.view.confirmButton.setEnabled(false);
			if (count == 0) {
				// The buffer is zeroed only when the first digit of a new entry sequence arrives.
				System.arraycopy(new byte[6], 0, owner.buffer, count, 6);
			}
			System.arraycopy(key.getBytes(), 0, owner.buffer, count, key.getBytes().length);
			// The encrypted result is both written back into the buffer at the current position
			// and kept as this digit's entry.
			byte encrypted[] = owner.encryptor.encryptBytes(owner.buffer, 1);
			System.arraycopy(encrypted, 0, owner.buffer, count, encrypted.length);
			owner.entries.add(encrypted);
			owner.view.pwdImages[count].setImageDrawable(owner.view.getPwdDrawable());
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

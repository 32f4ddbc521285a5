/*
 * Receives keypad events: a deletion, a dismissal with an exit code, or a typed label.
 */
package cn.pp.pwdkeyboard;

public interface KeyboardActionListener
{
	void onKeyDelete();

	void onKeyboardDismiss(int exitCode);

	void onKeyInput(String key);
}

/*
 * Wraps a custom password keyboard view in a dialog that does not close on outside touches, and
 * exposes show, dismiss and state queries to the app. The constructor must run its steps in order.
 * Encryption setup loads the native library and creates the entry store and buffer, the view then
 * gets a KeyboardInputListener, and the dialog is built only if setup succeeded. Entries, buffer,
 * view and listener are package fields shared with the listener classes, which change them on each
 * key. On dismissal the registered IPwdKeyboard receives either an empty string or the encrypted
 * password, plus the entry count and an exit code.
 */
package cn.pp.pwdkeyboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.pp.custom.PwdKeyboardException;
import cn.pp.keyboard.KeyboardView;

import java.util.Vector;

public class PPKeyboard
{
	private AlertDialog dialog;
	IPwdKeyboard listener;
	KeyboardView view;
	Vector entries;
	byte buffer[];
	InitKeyboard encryptor;
	int maxDigits;
	private Activity activity;

	/**
	 * 初始化加密模块、初始化密码输入键盘、初始化对话框
	 * param activity 当前activity
	 */
	public PPKeyboard(Activity activity)
	{
		this.listener = null;
		this.maxDigits = 5;

		initEncryption(activity);
		initView(activity);
		initDialog();
	}

	/**
	 * 设置对话框 并配置其监听器
	 */
	private void initDialog()
	{
		// 加密模块初始化失败时 activity 为空，不建对话框，pwdKeyboardShow 报未初始化
		if (activity == null) {
			return;
		}
		dialog = new AlertDialog.Builder(activity).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(new DialogDismissListener(this));
		dialog.setOnShowListener(new DialogShowListener(this));
		dialog.setOnKeyListener(new BackKeyListener(this));
	}

	void dismissIfShowing(final int exitCode)
	{
		// Returns quietly when setup failed or nothing is shown, so callers need not check first.
		if (dialog == null || !dialog.isShowing()) {
			return;
		}
		dismissWithResult(exitCode);
	}

	void dismissWithResult(final int exitCode)
	{
		// A password with fewer than six entries is reported as an empty string, and only a
		// complete six-entry password is encrypted. setOnPwdKeyboardListener must have been called
		// before any dismissal.
		if (entries.size() < 6) {
			listener.onDismiss("", entries.size(), exitCode);
		} else {
			listener.onDismiss(encryptor.encryptPwd(getPwdBytes()), entries.size(),
					exitCode);
		}
		dialog.dismiss();
	}

	/**
	 * 初始化加密模块+密码键盘
	 */
	private void initEncryption(Activity activity)
	{
		encryptor = new InitKeyboard();
		String path = "/data/data/" + activity.getPackageName()
				+ "/files/libpp_encrypt.so";
		// A nonzero check result leaves activity, entries and buffer null, so initDialog builds no
		// dialog and pwdKeyboardShow throws.
		if (encryptor.checkLibrary(path, activity) != 0) {
			Toast.makeText(activity, "密码键盘初始化错误，请重试！", Toast.LENGTH_LONG)
					.show();
		} else {
			InitKeyboard.loadLibrary(activity, path);
			this.activity = activity;
			entries = new Vector();
			buffer = new byte[6];
		}
	}

	/**
	 * 键盘布局视图 监听器
	 */
	private void initView(Activity activity)
	{
		view = KeyboardView.getInstance();
		view.setActionListener(new KeyboardInputListener(this));
	}

	public String getCreditInfoEncrypt(String cardInfo)
	{
		return encryptor.encryptInfo(cardInfo.getBytes());
	}

	final byte[] getPwdBytes()
	{
		int length = entries.size();
		// The array has one slot per entry, and entry i is copied starting at slot i.
		byte pwd_bytes[] = new byte[length];
		for (int i = 0; i < length; i++) {
			System.arraycopy(entries.get(i), 0, pwd_bytes, i,
					((byte[]) entries.get(i)).length);
		}

		return pwd_bytes;
	}

	public boolean isPwdKeyboardShowing()
	{
		return dialog == null ? false : dialog.isShowing();
	}

	public void pwdKeyboardDismiss()
	{
		if (dialog != null && dialog.isShowing())
			dismissWithResult(4);
	}

	public void pwdKeyboardShow() throws PwdKeyboardException
	{
		if (dialog == null) {
			throw new PwdKeyboardException("PPKeyboard is not initialized");
		}
		// 如果对话框正在显示，就关闭
		dismissIfShowing(4);

		// 判断横竖屏 相应设置
		boolean isLandscape = false;
		// Any orientation other than landscape gets the portrait layout.
		switch (activity.getResources().getConfiguration().orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			isLandscape = true;
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			isLandscape = false;
			break;
		default:
			break;
		}
		LinearLayout view_LinearLayout = view.createLayout(activity, isLandscape);
		if (view_LinearLayout == null) {
			throw new PwdKeyboardException("PPKeyboard is not initialized");
		}
		// AlertDialog installs its own layout when first shown, so the content is set after show
		// to replace it.
		dialog.show();
		dialog.setContentView(view_LinearLayout);
		
		// Redraws one mask image per existing entry, so reopening keeps earlier input visible.
		for (int i = 0; i < entries.size(); i++) {
			view.pwdImages[i].setImageDrawable(view.getPwdDrawable());
		}
		if (entries.size() < 6)
			view.confirmButton.setEnabled(false);
	}

	public void setOnPwdKeyboardListener(IPwdKeyboard iPwdKeyboard)
	{
		listener = iPwdKeyboard;
	}
}

package cn.pp.pwdkeyboard;

public interface IPwdKeyboard
{
	/**
	 * 已输入的位数由 old 变为 now
	 */
	void onPwdChange(int old, int now);

	/**
	 * 键盘关闭：encPwd 为加密后的密码（不足六位时为空串），count 为位数，
	 * exitCode 为关闭原因（1 确认，2 取消，3 返回键，4 代码关闭）
	 */
	void onDismiss(String encPwd, int count, int exitCode);
}

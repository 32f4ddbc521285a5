/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package cn.pp.custom;

public class PwdKeyboardException extends Exception
{
	public PwdKeyboardException(String message)
	{
		super(message);
	}
}

/*
 * Masks typed digits and encrypts passwords with an AES key generated per instance. checkLibrary
 * sets both the key and the mask, so it must return 0 before the other methods run; it returns -1
 * on any crypto error. encryptPwd undoes the masking done by encryptBytes and passes the plain
 * digits to encryptInfo.
 */
package cn.pp.pwdkeyboard;

import android.app.Activity;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * 加密模块：用 javax.crypto 在 Java 中加密。每个实例有自己的 AES 密钥；
 * 每位数字按其位置加掩码成一个非零字节，整串密码和卡信息用 AES/CBC 加密后 Base64 编码
 */
class InitKeyboard
{
	SecretKey key;
	private byte mask[];

	int checkLibrary(String path, Activity activity)
	{
		try {
			KeyGenerator generator = KeyGenerator.getInstance("AES");
			generator.init(128);
			key = generator.generateKey();
			Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// Encrypting one zero block yields 16 key-dependent mask bytes, one per position, so
			// positions above 15 have no mask.
			mask = cipher.doFinal(new byte[16]);
			return 0;
		} catch (GeneralSecurityException e) {
			return -1;
		}
	}

	static void loadLibrary(Activity activity, String path)
	{
		// 加密在 Java 中完成，无需加载本地库
	}

	/**
	 * 加密缓冲区中最后 count 个非零字节（刚输入的数字），每个结果都不为 0
	 */
	byte[] encryptBytes(byte buffer[], int count)
	{
		int end = buffer.length;
		while (end > 0 && buffer[end - 1] == 0) {
			end--;
		}
		byte out[] = new byte[count];
		for (int i = 0; i < count; i++) {
			int pos = end - count + i;
			// Example: digit 3 with mask 254 gives 1 + (3 + 254) % 255 = 3; every result lies
			// between 1 and 255.
			out[i] = (byte) (1 + ((buffer[pos] & 0xff) + (mask[pos] & 0xff)) % 255);
		}
		return out;
	}

	/**
	 * 还原 encryptBytes 得到的各位数字，整串加密
	 */
	String encryptPwd(byte pwd[])
	{
		byte plain[] = new byte[pwd.length];
		for (int i = 0; i < pwd.length; i++) {
			// Adding 510 keeps the value non-negative: for 3 and mask 254, (3 - 1 - 254 + 510) %
			// 255 = 3, provided i is the position the byte was masked at.
			plain[i] = (byte) (((pwd[i] & 0xff) - 1 - (mask[i] & 0xff) + 510) % 255);
		}
		return encryptInfo(plain);
	}

	/**
	 * AES/CBC 加密，结果为 Base64(IV + 密文)
	 */
	String encryptInfo(byte info[])
	{
		try {
			byte iv[] = new byte[16];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
			byte sealed[] = cipher.doFinal(info);
			byte out[] = new byte[iv.length + sealed.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(sealed, 0, out, iv.length, sealed.length);
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}

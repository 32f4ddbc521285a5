/*
 * Decrypts Base64 DES text using the key string's UTF-8 bytes; DESKeySpec takes the first 8 and
 * throws if fewer are given, and every failure propagates to the caller.
 */
package com.lorvaria.platform;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES解密(DES/ECB/PKCS5Padding，密文为Base64文本)
 */
public class Des {
	public static String decryptDES(String decryptString, String decryptKey) throws Exception {
		DESKeySpec keySpec = new DESKeySpec(decryptKey.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
		return new String(cipher.doFinal(Base64.decode(decryptString, Base64.DEFAULT)), "UTF-8");
	}
}

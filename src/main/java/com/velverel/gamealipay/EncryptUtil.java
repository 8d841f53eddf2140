/*
 * Decrypts Base64 text with DES in ECB mode and PKCS5 padding, reading the result as UTF-8. Any
 * failure, such as a key under 8 bytes, bad Base64 or bad padding, is printed and returns an empty
 * string.
 */
package com.velverel.gamealipay;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES over Base64 text; the key's first 8 bytes are the DES key
 * 
 */
public class EncryptUtil {
	public static String decrypt(String data, String key) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
			return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}

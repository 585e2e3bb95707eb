/*
 * Hashes a string's bytes, in the platform default charset, with MD5 and returns them as 32
 * lowercase hex digits.
 */
package com.ixrelio.www.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @description md5加密工具类
 */
public class Md5Util {
	public static String md5(String string) {
		byte[] hash;
		StringBuffer buffer = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(string.getBytes());
			hash = digest.digest();
			buffer = new StringBuffer("");
			for (int i = 0; i < hash.length; i++) {
				int one = hash[i];
				// Maps signed bytes to 0..255 (-1 becomes 255, "ff"); values below 16 get a
				// leading zero to keep two digits.
				if (one < 0) {
					one = 256 + one;
				}
				if (one < 16)
					buffer.append("0");
				buffer.append(Integer.toHexString(one));
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return buffer.toString();
	}
}

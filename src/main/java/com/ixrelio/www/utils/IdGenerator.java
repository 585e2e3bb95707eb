/*
 * Builds identifiers. generateId hashes a server-adjusted timestamp with MD5 and swaps two
 * character pairs. generateUuid makes a name-based UUID from a client id plus the current time.
 */
package com.ixrelio.www.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ixrelio.www.api.AppSettings;

import java.util.UUID;

public class IdGenerator {

	@SuppressLint("DefaultLocale")
	public static final String generateId(Context context) {
		long time = AppSettings.getInstance().getServerTime(context) + System.currentTimeMillis();
		String tt = time + "";
		StringBuffer sb = new StringBuffer(tt);
		// Drops the last four digits of the millisecond time, so calls within the same 10-second
		// window hash the same string and return the same id.
		sb = new StringBuffer(sb.substring(0, sb.length() - 4));

		String md5 = Md5Util.md5(sb.toString());
		md5 = md5.toUpperCase();

		// Swaps characters 2-3 with characters 6-7 of the uppercase hash; for example, "ABCDEFGH…"
		// becomes "ABGHEFCD…".
		String rs = swapChars(md5, 2, 6);
		return rs;
	}

	private static String swapChars(String str, int index1, int index2) {
		StringBuffer sb = new StringBuffer(str);
		String tmp = str.substring(index1, index1 + 2);
		sb.replace(index1, index1 + 2, str.substring(index2, index2 + 2));
		sb.replace(index2, index2 + 2, tmp);
		return sb.toString();
	}
	
	/**
	 * nameUUIDFromBytes is deterministic, so the same client id in the same millisecond yields the
	 * same UUID.
	 */
	public static final String generateUuid(String clientId) {
		long timeStamp= System.currentTimeMillis();
        return UUID.nameUUIDFromBytes((clientId+timeStamp).getBytes()).toString();
    }
}

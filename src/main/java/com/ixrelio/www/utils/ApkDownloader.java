/*
 * Starts a background download thread that reports to the listener through a handler built from
 * it.
 */
package com.ixrelio.www.utils;

import android.os.Handler;

/**
 * 下载器
*/
public final class ApkDownloader {
	public static void download(String url,
                                String destFilePath, DownloadListener listener) {
		Handler handler = new DownloadHandler(listener);

		DownloadThread thread = new DownloadThread(handler, url, destFilePath);

		thread.start();

	}
}

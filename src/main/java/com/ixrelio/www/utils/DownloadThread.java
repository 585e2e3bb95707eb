/*
 * Streams a URL, after host rewriting, into a file on a background thread and reports through the
 * handler: message 0 on start, 1 on success, and 2 carrying the exception on any failure. Progress
 * is shared with a poller posted to the handler through a DownloadProgress object that is updated
 * after each read.
 */
package com.ixrelio.www.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import dortevo.framework.net.HostSetting;

final class DownloadThread extends Thread {
	DownloadThread(final Handler h, final String urlString, final String destFilePath) {
		this.handler = h;
		this.url = urlString;
		this.destFile = destFilePath;
	}

	@Override
	public void run() {
		try {
			handler.sendEmptyMessage(0);

			URL downloadUrl = new URL(HostSetting.rewrite(url));

			URLConnection conn = downloadUrl.openConnection();

			InputStream inputStream = conn.getInputStream();

			// This is -1 when the server gives no length, and that value is passed unchanged to
			// the poller.
			int totalLength = conn.getContentLength();
			Log.e("DownloadUtil", "contentLength = " + totalLength);


			// Only the immediate parent directory is created if it is missing.
			File file = new File(destFile).getParentFile();

			if (!file.exists()) {
				file.mkdir();
			}

			String apkFile = destFile;

			File apkFilePath = new File(apkFile);

			// An existing file at the destination is deleted before writing.
			if (apkFilePath.exists()) {
				apkFilePath.delete();
			}

			int length = 1024;
			byte[] buffer = new byte[length];

			OutputStream outputStream = new FileOutputStream(apkFile);

			//定时检查下载进度
			DownloadProgress progress = new DownloadProgress();
			handler.post(new ProgressPoller(this, progress, totalLength));

			int hasRead;

			int downloadLength = 0;

			while ((hasRead = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, hasRead);

				downloadLength += hasRead;

				progress.downloaded = downloadLength;
			}

			Log.e("DownloadUtil", "download-finish");

			outputStream.close();
			inputStream.close();

			// Set only after both streams are closed and before the success message.
			progress.finished = true;

			handler.sendEmptyMessage(1);

		} catch (Exception e) {
			e.printStackTrace();

			Message msg = handler.obtainMessage(2, e);
			handler.sendMessage(msg);
		}
	}
	final Handler handler;
	private final String url;
	private final String destFile;
}

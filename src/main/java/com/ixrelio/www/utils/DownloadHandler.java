/*
 * Turns DownloadThread's message codes into listener calls on the handler's thread: 0 start, 1
 * finish, 2 error with the exception in obj, and any other code is progress.
 */
package com.ixrelio.www.utils;

import android.os.Handler;
import android.os.Message;

final class DownloadHandler extends Handler {
	DownloadHandler(final DownloadListener cb) {
		this.listener = cb;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 0) {
			listener.onStart();

		} else if (message.what == 1) {
			listener.onFinish();

		} else if (message.what == 2) {
			listener.onError((Exception) message.obj);

		} else {
			// arg1 carries the total and arg2 the downloaded bytes; finished is always false here
			// because completion arrives as code 1.
			listener.onProgress(message.arg1, message.arg2, false);
		}
	}

	private final DownloadListener listener;
}

/*
 * Reposts itself on the download handler every 400 ms and turns the shared progress into code-3
 * messages, with arg1 as the total and arg2 as the downloaded bytes. A message is sent only when
 * the whole-number percentage changes.
 */
package com.ixrelio.www.utils;

import android.os.Message;

/**
 * 
* @Description: 进度检测
 */
class ProgressPoller implements Runnable {
	ProgressPoller(final DownloadThread owner, final DownloadProgress progress, final int totalLength) {
		this.downloader = owner;
		this.progress = progress;
		this.totalLength = totalLength;
	}

	@Override
	public void run() {
		// Once the thread marks the download finished, polling stops without a further message.
		if (progress.finished) {
			downloader.handler.removeCallbacks(this);

		} else if (totalLength == progress.downloaded) {
			Message msg = downloader.handler.obtainMessage(3, totalLength, progress.downloaded);
			downloader.handler.sendMessage(msg);

			downloader.handler.removeCallbacks(this);

		} else {
			// Integer percent: for example, 512000 of 1024000 bytes gives 50, and nothing is sent
			// until that number changes.
			int currPercent = progress.downloaded * 100 / totalLength;
			if (currPercent != progress.percent) {
				progress.percent = currPercent;

				Message msg = downloader.handler.obtainMessage(3, totalLength, progress.downloaded);
				downloader.handler.sendMessage(msg);
			}

			downloader.handler.postDelayed(this, 400);
		}
	}

	private final DownloadThread downloader;
	private final DownloadProgress progress;
	private final int totalLength;
}

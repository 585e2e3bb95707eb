package com.ixrelio.www.utils;

/**
 * 下载监听
 *
 */
public interface DownloadListener {
	/**
	 * on start
	 */
	void onStart();

	/**
	 * on progress
	 *
	 * @param total      total
	 * @param downloaded downloaded
	 * @param finished   finished
	 */
	void onProgress(long total, long downloaded, boolean finished);

	/**
	 * on error
	 *
	 * @param ex exception
	 */
	void onError(Exception ex);

	/**
	 * on finish
	 */
	void onFinish();
}

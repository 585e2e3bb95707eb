/*
 * Progress shared between DownloadThread, which writes it, and ProgressPoller, which reads it.
 */
package com.ixrelio.www.utils;

class DownloadProgress {
	public int percent;
	public int downloaded;
	public boolean finished;
}

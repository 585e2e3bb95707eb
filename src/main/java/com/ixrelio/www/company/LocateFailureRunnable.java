/*
 * Delayed task queued by LocateClickListener that replaces the label text with "定位失败,请点击重试"
 * (location failed, tap to retry).
 */
package com.ixrelio.www.company;

final  class LocateFailureRunnable implements Runnable {
	final LocateClickListener clickListener;
	LocateFailureRunnable(LocateClickListener locateClickListener) {
		clickListener= locateClickListener;
	}

	public void run() {
		clickListener.textView.setText("定位失败,请点击重试");
	}
}

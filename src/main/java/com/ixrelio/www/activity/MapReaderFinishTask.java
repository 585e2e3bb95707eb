/*
 * Finishes the map reader activity with no transition, since both animation resources passed are
 * 0.
 */
package com.ixrelio.www.activity;

class MapReaderFinishTask implements Runnable {
	final MapReaderActivity activity;

	MapReaderFinishTask(MapReaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
		activity.overridePendingTransition(0, 0);
	}
}

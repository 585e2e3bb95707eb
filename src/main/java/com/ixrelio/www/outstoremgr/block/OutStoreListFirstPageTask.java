/*
 * Requests the first page, rows 1 to 20.
 */
package com.ixrelio.www.outstoremgr.block;

class OutStoreListFirstPageTask implements Runnable {
	OutStoreListFirstPageTask(final BlockOutStoreListActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreListActivity activity;
	@Override
	public void run() {
		activity.requestPage(1, 20);
	}
}

/*
 * Requests the page after the loaded rows: with 20 loaded it asks for rows 21 to 40.
 */
package com.ixrelio.www.outstoremgr.block;

class OutStoreListNextPageTask implements Runnable {
	OutStoreListNextPageTask(final BlockOutStoreListActivity activity) {
		this.activity = activity;
	}
	
	private final BlockOutStoreListActivity activity;
	
	@Override
	public void run() {
		activity.requestPage(activity.blockOutStoreList.size() + 1,
				activity.blockOutStoreList.size() + 20);
	}
}

/*
 * Requests the next page of blocks for the current query and store, starting after the rows
 * already loaded.
 */
package com.ixrelio.www.outstoremgr.block;

class ChooseInqueryNextPageTask implements Runnable {
	ChooseInqueryNextPageTask(final BlockChooseByInqueryActivity activity) {
		this.activity = activity;
	}

	private final BlockChooseByInqueryActivity activity;

	@Override
	public void run() {
		// The range follows the loaded count: with 20 blocks loaded the request covers 21 to 40.
		int count = activity.blockDetails.size();
		activity.queryBlocks("", activity.queryText, activity.storeCode, "", "", "",
				count + 1, count + 20);
	}
}

/*
 * Requests the first page of blocks, range 0 to 20, for the activity's current queryText and
 * storeCode, with the other filters left empty.
 */
package com.ixrelio.www.outstoremgr.block;

class ChooseInqueryFirstPageTask implements Runnable {
	ChooseInqueryFirstPageTask(final BlockChooseByInqueryActivity activity) {
		this.activity = activity;
	}

	private final BlockChooseByInqueryActivity activity;

	@Override
	public void run() {
		activity.queryBlocks("", activity.queryText, activity.storeCode, "", "", "",
				0, 20);
	}
}

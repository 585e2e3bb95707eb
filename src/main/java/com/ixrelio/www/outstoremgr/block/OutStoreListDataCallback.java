/*
 * Handles a list result. An empty list shows the progress view; a non-empty list is copied into
 * blockOutStoreList only while that list is still empty.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.StoneBlockOutStoreMainList;
import com.ixrelio.www.utils.ListResultHandler;

import java.util.List;

class OutStoreListDataCallback extends
		ListResultHandler<StoneBlockOutStoreMainList> {
	OutStoreListDataCallback(final BlockOutStoreListActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreListActivity activity;

	@Override
	public void onResult(List<StoneBlockOutStoreMainList> list) {
		if (list.size() == 0) {
			activity.showProgressView();
		} else if (activity.blockOutStoreList.size() == 0) {
			activity.blockOutStoreList.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
	}
}

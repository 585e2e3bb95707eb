/*
 * Receives a list result for the out-store list: an empty result shows the progress view, while a
 * non-empty one fills mainLists and refreshes the adapter only if mainLists is still empty, so
 * later results are ignored.
 */
package com.ixrelio.www.outstoremgr.plate;

import com.ixrelio.contentobj.StonePlateOutStoreMainList;
import com.ixrelio.www.utils.ListResultHandler;

import java.util.List;

class PlateOutStoreListCallback extends ListResultHandler<StonePlateOutStoreMainList> {

	final PlateOutStoreListActivity activity;

	PlateOutStoreListCallback(PlateOutStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(List<StonePlateOutStoreMainList> lists) {
		if (lists.size() == 0) {
			this.activity.showProgressView();
		} else {
			if (this.activity.mainLists.size() == 0) {
				this.activity.mainLists.addAll(lists);
				this.activity.adapter.notifyDataSetChanged();
			}
		}
	}

}

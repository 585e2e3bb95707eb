/*
 * Runs only when the check list's search box becomes empty. It clears the storehouse, storage and
 * time filters and fetches the first page as a refresh, so the reply replaces the list. Non-empty
 * text does nothing here.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.www.adapter.SearchTextWatcher;
import com.ixrelio.www.api.ServerApi;

class PlateCheckListSearchTextWatcher extends SearchTextWatcher{
	final PlateCheckListActivity activity;

	PlateCheckListSearchTextWatcher(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchTextChanged(String text) {
		if(activity.searchInput.getText().toString().equals("")){
			activity.refreshing = true;
			activity.loadingMore = false;
			activity.storehouseCode = "";
			activity.storageCode = "";
			activity.startTime = "";
			activity.endTime = "";

			activity.fetchPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
		}
	}
}

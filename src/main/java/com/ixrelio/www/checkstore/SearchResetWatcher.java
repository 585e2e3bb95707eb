/*
 * When the store search field is empty after a change, clears every filter and reloads the first
 * page of check lists as a fresh load.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.www.adapter.SearchTextWatcher;
import com.ixrelio.www.api.ServerApi;

class SearchResetWatcher extends SearchTextWatcher
{
	final BlockCheckListActivity activity;

	SearchResetWatcher(BlockCheckListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSearchTextChanged(String newText)
	{
		// The check reads storeInput itself, not newText.
		String oldStoreName = activity.storeInput.getText().toString();
		if (oldStoreName.equals(""))
		{
			// With needReload set and searchPending cleared, the result handler replaces the list
			// instead of appending.
			activity.needReload = true;
			activity.searchPending = false;
			activity.storeCode = "";
			activity.materialCode = "";
			activity.startTime = "";
			activity.endTime = "";
			activity.requestPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
		}
	}
}

/*
 * Receives a list of check lists. It fills the activity's list and refreshes the adapter only
 * while that list is still empty. An empty result shows the progress view instead.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.contentobj.StonePlateCheckList;
import com.ixrelio.www.utils.ListResultHandler;

import java.util.List;

class PlateCheckListLoadCallback extends ListResultHandler<StonePlateCheckList>{
	final PlateCheckListActivity activity;
	
	PlateCheckListLoadCallback(PlateCheckListActivity context){
		activity = context;
	}
	
	@Override
	public void onResult(List<StonePlateCheckList> data) {
		if (data.size() == 0) this.activity.showProgressView();
		else{
			// Rows already shown are never replaced or appended here, so a non-empty result
			// arriving after the first is ignored.
			if (activity.plateCheckLists.size() == 0){
				activity.plateCheckLists.addAll(data);
				activity.plateCheckAdapter.notifyDataSetChanged();
			}
		}
	}
}

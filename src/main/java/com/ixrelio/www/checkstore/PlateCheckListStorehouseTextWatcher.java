/*
 * Clears the storage field whenever the storehouse field becomes empty. Any other change leaves it
 * as it is.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.www.adapter.SearchTextWatcher;

class PlateCheckListStorehouseTextWatcher extends SearchTextWatcher{
	final PlateCheckListActivity activity;

	PlateCheckListStorehouseTextWatcher(PlateCheckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchTextChanged(String text) {
		if(activity.storehouseText.getText().toString().equals("")){
			activity.storageText.setText("");
		}
	}
}

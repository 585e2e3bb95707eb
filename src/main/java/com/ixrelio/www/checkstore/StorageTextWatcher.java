/*
 * Keeps selectedStorage in step with the storage box. A typed name with a matching index selects
 * that storage; a -1 from indexOfStorage clears the selection.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.www.adapter.SearchTextWatcher;

class StorageTextWatcher extends SearchTextWatcher{
	final PlateCheckActivity activity;
	StorageTextWatcher(PlateCheckActivity context){
		activity = context;
	}
	
	@Override
	public void onSearchTextChanged(String text) {
        String name = activity.storageInput.getText().toString();
        int index = activity.indexOfStorage(name);
        if (index == -1) {
            activity.selectedStorage = null;//清空所选仓库
        }
        else {
            activity.selectedStorage = activity.storages.get(index);
        }
		
	}

}

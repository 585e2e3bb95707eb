/*
 * Keeps the storehouse choice in step with the second storehouse box. A name with no match clears
 * the selected storehouse and storage, empties the storage names, text and list, and disables the
 * storage box. A matching name selects that storehouse, enables the storage box and reloads its
 * storages.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.www.adapter.SearchTextWatcher;

class StorehouseTextWatcher extends SearchTextWatcher{
	final PlateCheckActivity activity;
	StorehouseTextWatcher(PlateCheckActivity context){
		activity = context;
	}
	
	@Override
	public void onSearchTextChanged(String text) {
        String name = activity.storehouseInput2.getText().toString();
        int index = activity.indexOfStorehouse(name);
        if (index == -1) {
            activity.selectedStorehouse = null;
            // The storage is cleared too, because its list belonged to the storehouse that is no
            // longer selected.
            activity.selectedStorage = null;//清空所选仓库
            activity.storageNames.clear();
            activity.storageInput.setText("");
            activity.storages.clear();
            activity.storageInput.setEnabled(false);//禁止选择仓库框
        }
        else {
            activity.selectedStorehouse = activity.storehouses.get(index);
            activity.storageInput.setEnabled(true);//允许选择仓库框
            activity.loadStorages();//刷新仓库
        }
		
	}

}

/*
 * Matches the typed storehouse text against known storehouses and keeps the storage fields
 * consistent with the result.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.www.adapter.SearchTextWatcher;

class BlockCheckStorehouseTextWatcher extends SearchTextWatcher {
	final BlockCheckActivity activity;

	BlockCheckStorehouseTextWatcher(BlockCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchTextChanged(String text) {
		String key = this.activity.storehouseInput
				.getText().toString();
		int index = this.activity.indexOfStorehouse(key);

		// An unknown name clears everything that depends on a storehouse: the selected storage,
		// the storage names, the storage text and the storage list. It also disables the storage
		// box until a valid storehouse is typed.
		if (index == -1) {
			this.activity.selectedStorehouse = null;
			this.activity.selectedStorage = null;
			this.activity.storageNames.clear();
			this.activity.storageInput.setText("");
			this.activity.storages.clear();
			this.activity.storageInput.setEnabled(false);
		} else {
			// A match selects the storehouse and reloads storages, the same steps a pick from the
			// list takes.
			this.activity.selectedStorehouse = this.activity.storehouses
					.get(index);
			this.activity.storageInput.setEnabled(true);
			this.activity.loadStorages();
		}
	}
}

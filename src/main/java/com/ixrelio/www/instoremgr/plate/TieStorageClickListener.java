/*
 * Asks the tie activity to add a storage to its current storehouse, passing a
 * StorageSelectCallback that updates the storage list and selection in onStorageLoaded.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.view.View.OnClickListener;

class TieStorageClickListener implements OnClickListener {
	final AddPlateMaterielByTieActivity activity;

	TieStorageClickListener(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.addStorage(activity.storehouse, new StorageSelectCallback(this));
	}
}

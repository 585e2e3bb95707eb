/*
 * Runs after a storage location is added. It reloads the activity's storage list from local
 * records by that storage's store code, redraws the storage list and hides the empty-state view.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.utils.ActiveRecordHelper;

class StorageRefreshCallback implements StorageCallback {
    final StorehouseActivity activity;

    StorageRefreshCallback(StorehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStorageLoaded(StoneStorage storage) {
        activity.storages = ActiveRecordHelper.getInstance().findStoragesByStoreCode(storage.getStoreCode());
        activity.storageAdapter.notifyDataSetChanged();
        activity.emptyView.setVisibility(View.GONE);
    }
}

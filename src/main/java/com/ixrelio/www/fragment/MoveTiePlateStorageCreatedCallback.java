/*
 * Runs once a new storage exists. It shows a toast, reloads the fragment's storages for that
 * storage's store code, shows its name, finds its position by name in the reloaded list, and
 * broadcasts "notification_new_storage_create".
 */
package com.ixrelio.www.fragment;

import android.content.Intent;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.basicdata.store.StorageCallback;
import com.ixrelio.www.utils.ActiveRecordHelper;

class MoveTiePlateStorageCreatedCallback implements StorageCallback {
    final MoveTiePlateFragment fragment;

    MoveTiePlateStorageCreatedCallback(MoveTiePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStorageLoaded(StoneStorage storage) {
        fragment.showToast("新增库位成功");
        // The list is reloaded before findStorageIndex so the new storage is in the list being
        // searched.
        fragment.storages = ActiveRecordHelper.getInstance().findStoragesByStoreCode(storage.getStoreCode());
        fragment.storageView.setText(storage.getStorageName());
        fragment.storageIndex = fragment.findStorageIndex(storage.getStorageName());
        Intent notifyIntent = new Intent("notification_new_storage_create");
        fragment.getActivity().sendBroadcast(notifyIntent);
    }
}

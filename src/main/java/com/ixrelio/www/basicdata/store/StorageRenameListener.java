/*
 * Handles the server reply to a storage rename, using the record and new name captured when the
 * request was sent. The progress view is always hidden first. On success the local record is
 * renamed, versioned, saved and the list reloaded; on failure the error goes to the activity.
 */
package com.ixrelio.www.basicdata.store;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.utils.ActiveRecordHelper;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class StorageRenameListener implements ResponseListener {
    final StorehouseActivity activity;
    final StoneStorage storage;
    final String name;

    StorageRenameListener(StorehouseActivity activity, StoneStorage storage, String name) {
        this.activity = activity;
        this.storage = storage;
        this.name = name;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();
        if (data.success) {
            storage.setStorageName(name);
            storage.increaseVersion();
            storage.save();
            activity.toast("修改成功！");
            // The reload uses the storehouse at selectedStorehouseIndex, so that index must still
            // point at the storehouse whose storages are shown.
            activity.storages = ActiveRecordHelper.getInstance().findStoragesByStoreCode(activity.storehouses.get(activity.selectedStorehouseIndex).getStoreCode());
            activity.storageAdapter.notifyDataSetChanged();
        } else {
            activity.onErrorResult(data.error);
        }
    }
}

/*
 * Tapping a storage row leaves storehouse-editing mode, so the shared edit button acts on
 * storages. It records the tapped position as the selected storage and redraws the storage list so
 * the selection is shown.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;
import android.widget.AdapterView;

class StorageItemClickListener implements AdapterView.OnItemClickListener {
    final StorehouseActivity activity;

    StorageItemClickListener(StorehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.editingStorehouse = false;
        activity.selectedStorageIndex = i;
        activity.storageAdapter.notifyDataSetChanged();
    }
}

/*
 * Long-pressing a storage row selects it exactly as a tap does, then opens the popup menu passing
 * true, where storehouse rows pass false. Returning false leaves the event unconsumed, so a normal
 * item click may also follow.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;
import android.widget.AdapterView;

class StorageItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final StorehouseActivity activity;

    StorageItemLongClickListener(StorehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.editingStorehouse = false;
        activity.selectedStorageIndex = i;
        activity.storageAdapter.notifyDataSetChanged();
        activity.showPopupMenu(view, true);
        return false;
    }
}

/*
 * Long-pressing a storehouse row selects it in storehouse-editing mode and opens the popup menu
 * passing false. Unlike a tap, it leaves selectedStorageIndex and the empty view unchanged, and it
 * returns false without consuming the event.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;
import android.widget.AdapterView;

class StorehouseItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final StorehouseActivity activity;

    StorehouseItemLongClickListener(StorehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.editingStorehouse = true;
        activity.selectedStorehouseIndex = i;
        activity.storehouseAdapter.notifyDataSetChanged();
        activity.selectStorehouse(i);
        activity.showPopupMenu(view, false);
        return false;
    }
}

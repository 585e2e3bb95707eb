/*
 * Tapping a storehouse row enters storehouse-editing mode and makes that row the selected
 * storehouse. It clears the storage selection to -1, loads that storehouse through
 * selectStorehouse and redraws the storehouse list.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;
import android.widget.AdapterView;

class StorehouseItemClickListener implements AdapterView.OnItemClickListener {
    final StorehouseActivity activity;

    StorehouseItemClickListener(StorehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The empty view is hidden first and shown again only when storages, as read after
        // selectStorehouse, has no entries.
        activity.emptyView.setVisibility(View.GONE);
        activity.editingStorehouse = true;
        activity.selectedStorehouseIndex = i;
        activity.selectedStorageIndex = -1;
        activity.selectStorehouse(i);
        activity.storehouseAdapter.notifyDataSetChanged();
        if (activity.storages.size() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}

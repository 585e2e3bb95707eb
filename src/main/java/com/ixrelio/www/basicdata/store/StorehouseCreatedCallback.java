/*
 * Runs after a storehouse is added. It reloads every storehouse from local records, selects the
 * last one, shows the empty-state view and redraws the storehouse list.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.utils.ActiveRecordHelper;

class StorehouseCreatedCallback implements StorehouseCallback {
    final StorehouseActivity activity;

    StorehouseCreatedCallback(StorehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStorehouseLoaded(StoneStorehouse storehouse) {
        activity.storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", new Object[]{""});
        // The last entry is taken as the new one; with 3 storehouses loaded the index becomes 2,
        // and an empty list would give -1.
        activity.selectedStorehouseIndex = activity.storehouses.size() - 1;
        activity.selectStorehouse(activity.selectedStorehouseIndex);
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.storehouseAdapter.notifyDataSetChanged();
    }
}

/*
 * Forwards a click on its view to the list activity's clearFilters and adds no logic of its own.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreActionClickListener implements View.OnClickListener {
    final PlateOutStoreListActivity activity;

    PlateOutStoreActionClickListener(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.clearFilters();
    }
}

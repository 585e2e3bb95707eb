/*
 * Forwards a click to the list activity's openCreateOrder and holds no state beyond the activity
 * reference.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreCreateClickListener implements View.OnClickListener {
    final PlateOutStoreListActivity activity;

    PlateOutStoreCreateClickListener(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openCreateOrder();
    }
}

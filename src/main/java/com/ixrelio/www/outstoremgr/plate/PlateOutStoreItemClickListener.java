/*
 * Opens the detail for the tapped order and passes position minus one, so a tap at position 1
 * gives 0.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

class PlateOutStoreItemClickListener implements AdapterView.OnItemClickListener {
    final PlateOutStoreListActivity activity;

    PlateOutStoreItemClickListener(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        this.activity.openDetail(arg2 - 1);
    }
}

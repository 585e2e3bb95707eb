/*
 * Forwards a click to the detail activity's toggleDetailList; the listener holds only the activity
 * reference.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreDetailExportClickListener implements View.OnClickListener {
    final PlateOutStoreListDetailActivity activity;

    PlateOutStoreDetailExportClickListener(PlateOutStoreListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleDetailList();
    }
}

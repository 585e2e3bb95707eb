package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

/**
 * Exports the order.
 */
class PlateOutStoreDetailExportClickListener implements View.OnClickListener {
    final PlateOutStoreListDetailActivity activity;

    PlateOutStoreDetailExportClickListener(PlateOutStoreListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.export();
    }
}

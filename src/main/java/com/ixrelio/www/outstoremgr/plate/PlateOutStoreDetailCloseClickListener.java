/*
 * Closes the detail screen by calling finish on the detail activity when its view is clicked.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreDetailCloseClickListener implements View.OnClickListener {
    final PlateOutStoreListDetailActivity activity;

    PlateOutStoreDetailCloseClickListener(PlateOutStoreListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}

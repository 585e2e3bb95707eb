/*
 * Forwards a click to the detail activity's openAddFee; all of the behaviour lives in that
 * activity method.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreDetailActionClickListener implements View.OnClickListener {
    final PlateOutStoreListDetailActivity activity;

    PlateOutStoreDetailActionClickListener(PlateOutStoreListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openAddFee();
    }
}

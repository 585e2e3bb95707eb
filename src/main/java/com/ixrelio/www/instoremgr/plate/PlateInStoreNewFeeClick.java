/*
 * Routes a click to openNewFee on the plate in-store activity; the listener keeps only that
 * activity reference.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreNewFeeClick implements View.OnClickListener {
    private final PlateInStoreActivity activity;

    PlateInStoreNewFeeClick(PlateInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openNewFee();
    }
}

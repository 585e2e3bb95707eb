/*
 * Sends each click on the attached view to addFee on the edit activity, with no checks or state of
 * its own.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreEditAddFeeClick implements View.OnClickListener {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditAddFeeClick(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addFee();
    }
}

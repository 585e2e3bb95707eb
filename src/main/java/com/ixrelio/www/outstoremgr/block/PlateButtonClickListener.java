/*
 * Opens the activity's storage picker on any click of its view.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class PlateButtonClickListener implements View.OnClickListener {
    final AddProccessPlateActivity activity;

    PlateButtonClickListener(AddProccessPlateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showStoragePicker();
    }
}

/*
 * Opens the activity's storehouse picker on any click of its view.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class PlateSubmitClickListener implements View.OnClickListener {
    final AddProccessPlateActivity activity;

    PlateSubmitClickListener(AddProccessPlateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showStorehousePicker();
    }
}

/*
 * Closes the plate activity on any click of its view.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class PlateCancelClickListener implements View.OnClickListener {
    final AddProccessPlateActivity activity;

    PlateCancelClickListener(AddProccessPlateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}

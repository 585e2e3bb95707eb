package com.ixrelio.www.storeoption.plate;

import android.view.View;

/**
 * Closes the plate property transfer activity when the view this listener is attached to is
 * clicked.
 */
class TransferFinishClickListener implements View.OnClickListener {

    final PlatePropertyTransferActivity activity;

    TransferFinishClickListener(PlatePropertyTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

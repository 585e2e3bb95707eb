/*
 * Calls save on the plate info activity when the save control is clicked.
 */
package com.ixrelio.www.activity;

import android.view.View;

class SaveClickListener implements View.OnClickListener {

    final CheckPlateInfoByInquiryActivity activity;

    SaveClickListener(CheckPlateInfoByInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.save();
    }
}

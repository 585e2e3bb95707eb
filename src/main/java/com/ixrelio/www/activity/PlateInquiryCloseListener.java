/*
 * Click handler that finishes PlateSelectByInquiryActivity, closing the plate inquiry screen and
 * returning to the screen that opened it.
 */
package com.ixrelio.www.activity;

import android.view.View;

class PlateInquiryCloseListener implements View.OnClickListener {
    final PlateSelectByInquiryActivity activity;

    PlateInquiryCloseListener(PlateSelectByInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Click handler that calls submitSelection on PlateSelectByInquiryActivity directly, skipping the
 * locked-piece check that PlateSubmitClickListener performs first.
 */
package com.ixrelio.www.activity;

import android.view.View;

class PlateClearClickListener implements View.OnClickListener {
    final PlateSelectByInquiryActivity activity;

    PlateClearClickListener(PlateSelectByInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSelection();
    }
}

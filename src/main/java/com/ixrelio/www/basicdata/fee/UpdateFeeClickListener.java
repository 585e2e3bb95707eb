/*
 * Confirm-button handler of the edit dialog; it runs the fee update, which still checks that the
 * name is not blank.
 */
package com.ixrelio.www.basicdata.fee;

import android.view.View;

class UpdateFeeClickListener implements View.OnClickListener {
    final AddFeeActivity activity;

    UpdateFeeClickListener(AddFeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateFee();
    }
}

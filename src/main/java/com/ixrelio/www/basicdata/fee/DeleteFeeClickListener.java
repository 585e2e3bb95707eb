/*
 * Confirm-button handler of the delete dialog; it starts the server delete for the fee being
 * edited.
 */
package com.ixrelio.www.basicdata.fee;

import android.view.View;

class DeleteFeeClickListener implements View.OnClickListener {
    final AddFeeActivity activity;

    DeleteFeeClickListener(AddFeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deleteFee();
    }
}

/*
 * Click handler that finishes PayActivity, closing the payment screen without any further action.
 */
package com.ixrelio.www.activity;

import android.view.View;

class PayCloseListener implements View.OnClickListener {
    final PayActivity activity;

    PayCloseListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Click handler on the pay screen that hands the click straight to
 * PayActivity.requestPaymentStatus.
 */
package com.ixrelio.www.activity;

import android.view.View;

class PayClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPaymentStatus();
    }
}

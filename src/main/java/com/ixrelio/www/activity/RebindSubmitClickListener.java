/*
 * Click handler on the rebind screen that hands the submit click to
 * ReBindPhoneActivity.submitRebind.
 */
package com.ixrelio.www.activity;

import android.view.View;

class RebindSubmitClickListener implements View.OnClickListener {
    final ReBindPhoneActivity activity;

    RebindSubmitClickListener(ReBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitRebind();
    }
}

/*
 * Click handler that finishes ReBindPhoneActivity, closing the rebind screen and returning to the
 * screen before it.
 */
package com.ixrelio.www.activity;

import android.view.View;

class RebindCloseListener implements View.OnClickListener {
    final ReBindPhoneActivity activity;

    RebindCloseListener(ReBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

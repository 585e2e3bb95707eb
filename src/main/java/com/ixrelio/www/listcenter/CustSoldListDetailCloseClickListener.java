/*
 * Closes the detail screen on click. It calls finish() first and then overridePendingTransition
 * with the same animation pair the sold list's close listener uses, so both screens leave alike.
 */
package com.ixrelio.www.listcenter;

import android.view.View;
import android.view.View.OnClickListener;

class CustSoldListDetailCloseClickListener implements OnClickListener {
    final CustSoldListDetailActivity activity;

    CustSoldListDetailCloseClickListener(CustSoldListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
        this.activity.overridePendingTransition(2131034165, 2131034168);
    }
}

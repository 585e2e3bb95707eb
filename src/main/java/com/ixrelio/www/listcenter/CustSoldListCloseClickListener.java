/*
 * Closes the customer sold list screen on click: finish() ends the activity, then
 * overridePendingTransition sets the animation pair, which applies only when called right after
 * finish.
 */
package com.ixrelio.www.listcenter;

import android.view.View;
import android.view.View.OnClickListener;

class CustSoldListCloseClickListener implements OnClickListener {
    final CustSoldListActivity activity;

    CustSoldListCloseClickListener(CustSoldListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
        this.activity.overridePendingTransition(2131034165, 2131034168);
    }
}

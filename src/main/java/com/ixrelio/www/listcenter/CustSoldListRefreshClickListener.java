/*
 * On click, asks the sold list activity to show its date picker, passing false; the listener holds
 * no other state.
 */
package com.ixrelio.www.listcenter;

import android.view.View;
import android.view.View.OnClickListener;

class CustSoldListRefreshClickListener implements OnClickListener {
    final CustSoldListActivity activity;

    CustSoldListRefreshClickListener(CustSoldListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showDatePicker(false);
    }
}

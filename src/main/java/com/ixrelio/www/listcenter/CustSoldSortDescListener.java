/*
 * Click handler that forwards every click to the CustSoldListActivity given at construction,
 * calling its showDatePicker with true.
 */
package com.ixrelio.www.listcenter;

import android.view.View;

class CustSoldSortDescListener implements View.OnClickListener {

    final CustSoldListActivity activity;

    CustSoldSortDescListener(CustSoldListActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        this.activity.showDatePicker(true);
    }
}

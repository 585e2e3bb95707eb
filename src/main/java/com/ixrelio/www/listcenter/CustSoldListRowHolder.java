/*
 * Holds one sold list row's name, amount and swatch views, kept as the row's tag by the income and
 * cost adapters.
 */
package com.ixrelio.www.listcenter;

import android.widget.TextView;

class CustSoldListRowHolder {
    final CustSoldListActivity activity;
    TextView amountView;
    TextView colorView;
    TextView nameView;

    CustSoldListRowHolder(CustSoldListActivity activity) {
        this.activity = activity;
    }
}

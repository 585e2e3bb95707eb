/*
 * Caches one detail row's name, amount and swatch views; the detail adapter stores it as the row's
 * tag so recycled rows skip findViewById.
 */
package com.ixrelio.www.listcenter;

import android.widget.TextView;

class CustSoldListDetailRowHolder {
    final CustSoldListDetailActivity activity;
    TextView amountView;
    TextView colorView;
    TextView nameView;

    CustSoldListDetailRowHolder(CustSoldListDetailActivity activity) {
        this.activity = activity;
    }
}

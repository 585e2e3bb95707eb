/*
 * Holds the name, amount, count and swatch views of one OutStoreCountActivity row, stored as the
 * row's tag by both adapters.
 */
package com.ixrelio.www.listcenter;

import android.widget.TextView;

class OutStoreCountViewHolder {
    final OutStoreCountActivity activity;
    TextView amountView;
    TextView colorView;
    TextView countView;
    TextView nameView;

    OutStoreCountViewHolder(OutStoreCountActivity activity) {
        this.activity = activity;
    }
}

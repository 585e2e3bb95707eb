/*
 * Caches one in-store row's text views and color band; both in-store adapters fill it once and
 * reuse it.
 */
package com.ixrelio.www.listcenter;

import android.widget.TextView;

class InStoreViewHolder {

    final InStoreCountActivity activity;
    TextView nameView;
    TextView quantityAView;
    TextView quantityBView;
    TextView amountAView;
    TextView amountBView;
    TextView background;

    InStoreViewHolder(InStoreCountActivity a) {
        this.activity = a;
    }

}

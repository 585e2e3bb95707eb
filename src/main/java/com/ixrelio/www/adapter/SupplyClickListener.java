/*
 * Click handler that opens the supply detail for the row position it was created with, through
 * openDetail.
 */
package com.ixrelio.www.adapter;

import android.view.View;

class SupplyClickListener implements android.view.View.OnClickListener {
    final int position;
    final SupplyListAdapter owner;

    SupplyClickListener(SupplyListAdapter supplylistadapter, int i) {
        owner = supplylistadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        owner.openDetail(position);
    }
}

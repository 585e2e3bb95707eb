/*
 * Passes the tapped row's raw position to the detail activity's editFee; no offset is applied, so
 * positions must match the fee rows directly.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

class PlateOutStoreDetailRowClickListener implements AdapterView.OnItemClickListener {
    final PlateOutStoreListDetailActivity activity;

    PlateOutStoreDetailRowClickListener(PlateOutStoreListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        this.activity.editFee(arg2);
    }
}

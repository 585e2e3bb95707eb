/*
 * Passes the tapped row's raw adapter position, unshifted, to the detail activity's openTieDetail,
 * unlike the main list listener that subtracts one.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

class PlateOutStoreDetailItemClickListener implements AdapterView.OnItemClickListener {
    final PlateOutStoreListDetailActivity activity;

    PlateOutStoreDetailItemClickListener(PlateOutStoreListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        this.activity.openTieDetail(arg2);
    }
}

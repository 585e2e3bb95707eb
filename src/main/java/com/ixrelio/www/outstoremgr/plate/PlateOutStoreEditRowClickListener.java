/*
 * Passes the tapped row's raw position to the edit activity's openFeeEditor without any offset.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

class PlateOutStoreEditRowClickListener implements AdapterView.OnItemClickListener {
    final PlateOutStoreListEditActivity activity;

    PlateOutStoreEditRowClickListener(PlateOutStoreListEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        this.activity.openFeeEditor(arg2);
    }
}

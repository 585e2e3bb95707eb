/*
 * Opens the list activity's date picker with the argument 1 on each click.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreFilterClickListener implements View.OnClickListener {
    final PlateOutStoreListActivity activity;

    PlateOutStoreFilterClickListener(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.showDatePicker(1);
    }
}

/*
 * Opens the activity's date picker with the flag true; ListDisableClickListener passes false
 * instead.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ListEnableClickListener implements View.OnClickListener {
    final BlockInstoreListActivity activity;

    ListEnableClickListener(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker(true);
    }
}

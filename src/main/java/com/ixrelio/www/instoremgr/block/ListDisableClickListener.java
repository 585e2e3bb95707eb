/*
 * Opens the activity's date picker with the flag false; ListEnableClickListener passes true
 * instead.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ListDisableClickListener implements View.OnClickListener {
    final BlockInstoreListActivity activity;

    ListDisableClickListener(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker(false);
    }
}

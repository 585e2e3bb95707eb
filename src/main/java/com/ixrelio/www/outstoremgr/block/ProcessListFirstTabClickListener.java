/*
 * Opens the process list's date picker with argument 0 when clicked; the second-tab listener
 * passes 1 to the same method.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class ProcessListFirstTabClickListener implements View.OnClickListener {
    final BlockProccessListActivity activity;

    ProcessListFirstTabClickListener(BlockProccessListActivity blockProccessListActivity) {
        this.activity = blockProccessListActivity;
    }

    public void onClick(View view) {
        this.activity.showDatePicker(0);
    }
}

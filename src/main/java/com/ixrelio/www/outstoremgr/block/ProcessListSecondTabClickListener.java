/*
 * Opens the process list's date picker with argument 1 when clicked; the first-tab listener passes
 * 0 to the same method.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class ProcessListSecondTabClickListener implements View.OnClickListener {
    final BlockProccessListActivity activity;

    ProcessListSecondTabClickListener(BlockProccessListActivity blockProccessListActivity) {
        this.activity = blockProccessListActivity;
    }

    public void onClick(View view) {
        this.activity.showDatePicker(1);
    }
}

/*
 * Forwards a click on the process list screen to its applyFilter method and keeps no state of its
 * own.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class ProcessListAddClickListener implements View.OnClickListener {
    final BlockProccessListActivity activity;

    ProcessListAddClickListener(BlockProccessListActivity blockProccessListActivity) {
        this.activity = blockProccessListActivity;
    }

    public void onClick(View view) {
        this.activity.applyFilter();
    }
}

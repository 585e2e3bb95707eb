/*
 * Forwards a click on the process list screen to clearFilter and keeps no filter state itself.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class ProcessListReloadClickListener implements View.OnClickListener {
    final BlockProccessListActivity activity;

    ProcessListReloadClickListener(BlockProccessListActivity blockProccessListActivity) {
        this.activity = blockProccessListActivity;
    }

    public void onClick(View view) {
        this.activity.clearFilter();
    }
}

/*
 * Forwards a click on the process list screen to chooseMaterial and does nothing else, so the
 * material choice is handled by the activity.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

class ProcessListSubmitClickListener implements View.OnClickListener {
    final BlockProccessListActivity activity;

    ProcessListSubmitClickListener(BlockProccessListActivity blockProccessListActivity) {
        this.activity = blockProccessListActivity;
    }

    public void onClick(View view) {
        this.activity.chooseMaterial();
    }
}

/*
 * Passes a click on to the content activity's addFee method and keeps no state of its own.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ContentRetryClickListener implements View.OnClickListener {
    final BlockInStoreListContentActivity activity;

    ContentRetryClickListener(BlockInStoreListContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addFee();
    }
}

/*
 * Passes a click on to shareList on the content activity. No validation happens in this class.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ContentSubmitClickListener implements View.OnClickListener {
    final BlockInStoreListContentActivity activity;

    ContentSubmitClickListener(BlockInStoreListContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareList();
    }
}

/*
 * Closes the content activity when clicked and changes no other state.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ContentFinishClickListener implements View.OnClickListener {
    final BlockInStoreListContentActivity activity;

    ContentFinishClickListener(BlockInStoreListContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Routes a click on the edit screen's detail control to the edit activity's openAddFee method and
 * holds no other state.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class EditDetailClickListener implements View.OnClickListener {

    final BlockInStoreEditActivity activity;

    EditDetailClickListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAddFee();
    }
}

/*
 * Routes a click to the in-store activity's openAddFee method and keeps only the activity
 * reference.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class ThirdActionClickListener implements View.OnClickListener {

    final BlockInStoreActivity owner;

    ThirdActionClickListener(BlockInStoreActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.openAddFee();
    }
}

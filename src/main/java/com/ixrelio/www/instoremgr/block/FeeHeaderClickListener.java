package com.ixrelio.www.instoremgr.block;

import android.view.View;

class FeeHeaderClickListener implements View.OnClickListener {

    final BlockInStoreActivity owner;

    FeeHeaderClickListener(BlockInStoreActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Shows or hides the fee list under its header.
        owner.toggleFeeList();
    }
}

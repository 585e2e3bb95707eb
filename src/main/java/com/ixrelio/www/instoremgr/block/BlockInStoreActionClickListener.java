/*
 * Click handler bound to one BlockInStoreActivity; each click calls its chooseWarehouse, and the
 * clicked view is ignored.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class BlockInStoreActionClickListener implements View.OnClickListener {
    final BlockInStoreActivity activity;

    BlockInStoreActionClickListener(BlockInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseWarehouse();
    }
}

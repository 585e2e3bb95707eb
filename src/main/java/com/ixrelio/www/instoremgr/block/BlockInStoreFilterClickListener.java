/*
 * Click handler bound to one BlockInStoreActivity; each click calls its saveInStore, and the
 * clicked view is ignored.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class BlockInStoreFilterClickListener implements View.OnClickListener {
    final BlockInStoreActivity activity;

    BlockInStoreFilterClickListener(BlockInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveInStore();
    }
}

package com.ixrelio.www.instoremgr.block;

import android.view.View;

/**
 * Reloads the in-store data.
 */
class BlockInStoreRefreshClickListener implements View.OnClickListener {
    final BlockInStoreActivity activity;

    BlockInStoreRefreshClickListener(BlockInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reloadInStore();
    }
}

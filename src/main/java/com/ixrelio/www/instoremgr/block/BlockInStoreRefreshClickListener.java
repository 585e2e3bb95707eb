/*
 * Click handler bound to one BlockInStoreActivity; each click calls its refreshTotals, whichever
 * view was clicked.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

/**
 * Refreshes the in-store totals.
 */
class BlockInStoreRefreshClickListener implements View.OnClickListener {
    final BlockInStoreActivity activity;

    BlockInStoreRefreshClickListener(BlockInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshTotals();
    }
}

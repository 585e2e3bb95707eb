/*
 * Routes a click on the close control to the block detail activity's cancel confirmation with
 * false, while the open listener sends true to the same method.
 */
package com.ixrelio.www.push;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Close button handler that calls showCancelConfirm with false.
 */
class BlockOutStoreListCloseClickListener implements OnClickListener {
    /**
     * Detail activity that receives the confirmation request.
     */
    final BlockOutStoreListNotifyDetailActivity activity;

    BlockOutStoreListCloseClickListener(BlockOutStoreListNotifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCancelConfirm(false);
    }
}

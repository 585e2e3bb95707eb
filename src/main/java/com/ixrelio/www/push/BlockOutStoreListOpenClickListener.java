/*
 * Click handler for the open control that pairs with the close listener, which passes false to the
 * same method, so the boolean alone tells the two buttons apart.
 */
package com.ixrelio.www.push;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Open button handler that calls showCancelConfirm with true.
 */
class BlockOutStoreListOpenClickListener implements OnClickListener {
    final BlockOutStoreListNotifyDetailActivity activity;

    BlockOutStoreListOpenClickListener(BlockOutStoreListNotifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCancelConfirm(true);
    }
}

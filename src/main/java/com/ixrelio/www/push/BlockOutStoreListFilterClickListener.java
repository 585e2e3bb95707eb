package com.ixrelio.www.push;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that delegates to the detail activity's addFee method.
 */
class BlockOutStoreListFilterClickListener implements OnClickListener {
    final BlockOutStoreListNotifyDetailActivity activity;

    BlockOutStoreListFilterClickListener(BlockOutStoreListNotifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addFee();
    }
}

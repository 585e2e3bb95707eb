package com.ixrelio.www.push;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that delegates to the detail activity's toggleItemList method.
 */
class BlockOutStoreListSearchClickListener implements OnClickListener {
    final BlockOutStoreListNotifyDetailActivity activity;

    BlockOutStoreListSearchClickListener(BlockOutStoreListNotifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleItemList();
    }
}

package com.ixrelio.www.push;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that delegates to the detail activity's toggleDetailList method.
 */
class BlockOutStoreListSortClickListener implements OnClickListener {
    final BlockOutStoreListNotifyDetailActivity activity;

    BlockOutStoreListSortClickListener(BlockOutStoreListNotifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleDetailList();
    }

}

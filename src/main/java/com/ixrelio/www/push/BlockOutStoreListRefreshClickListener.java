package com.ixrelio.www.push;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that delegates to the detail activity's closeToHome method.
 */
class BlockOutStoreListRefreshClickListener implements OnClickListener {
    final BlockOutStoreListNotifyDetailActivity activity;

    BlockOutStoreListRefreshClickListener(BlockOutStoreListNotifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeToHome();
    }

}

package com.ixrelio.www.push;

import android.view.View;
import android.view.View.OnClickListener;

class BlockOutStoreListLoadClickListener implements OnClickListener {
    final BlockOutStoreListNotifyDetailActivity activity;
    final boolean reload;

    BlockOutStoreListLoadClickListener(BlockOutStoreListNotifyDetailActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void onClick(View v) {
        // Submitting is refused with a toast while materielItems is empty. reload is passed through
        // unchanged.
        if (activity.materielItems.size() == 0) {
            activity.toast("正在加载物料信息，请稍等...");
        } else {
            activity.cancelOutStore(reload);
        }
    }
}

/*
 * Click handler that starts the cancel-out-of-store action only once material items have loaded,
 * passing on the reload flag fixed at construction.
 */
package com.ixrelio.www.push;

import android.view.View;

class ListLoadClickListener implements View.OnClickListener {


    final boolean reload;

    final PlateOutStoreListNotifyDetailActivity activity;

    ListLoadClickListener(PlateOutStoreListNotifyDetailActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void onClick(View view) {
        // An empty list means the material data has not arrived yet, so the user gets a wait
        // message and no request is sent.
        if (activity.materielItems.size() == 0) {
            activity.toast("正在加载物料信息，请稍等...");
        }  else {
            activity.cancelOutStore(reload);
        }
    }
}

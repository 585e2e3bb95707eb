/*
 * Guards a cancel action on the detail screen: cancelOutStore runs, with the flag fixed at
 * construction, only once the activity's materiel items have loaded.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreDetailFilterClickListener implements View.OnClickListener {
    final PlateOutStoreListDetailActivity activity;

    final boolean flag;

    PlateOutStoreDetailFilterClickListener(PlateOutStoreListDetailActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onClick(View arg0) {
        // An empty materielItems list is treated as still loading, so the click only shows a wait
        // toast and the user must tap again later.
        if (this.activity.materielItems.size() == 0) {
            this.activity.toast("正在加载物料信息，请稍等...");
        } else {
            this.activity.cancelOutStore(this.flag);
        }
    }
}

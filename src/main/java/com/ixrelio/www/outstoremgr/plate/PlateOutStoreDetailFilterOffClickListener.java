/*
 * Forwards a click to the detail activity's confirmCancel with false; the matching listener passes
 * true.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreDetailFilterOffClickListener implements View.OnClickListener {
    final PlateOutStoreListDetailActivity activity;

    PlateOutStoreDetailFilterOffClickListener(PlateOutStoreListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.confirmCancel(false);
    }
}

package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

/**
 * Submits the order.
 */
class PlateOutStoreDetailSubmitClickListener implements View.OnClickListener {
    final PlateOutStoreListDetailActivity activity;

    PlateOutStoreDetailSubmitClickListener(PlateOutStoreListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submit();
    }
}

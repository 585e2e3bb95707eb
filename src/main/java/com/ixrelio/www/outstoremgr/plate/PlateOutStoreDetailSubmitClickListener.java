/*
 * Forwards a click to the detail activity's toggleItemList; the listener holds only the activity
 * reference and no state of its own.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

/**
 * Shows or hides the tie list.
 */
class PlateOutStoreDetailSubmitClickListener implements View.OnClickListener {
    final PlateOutStoreListDetailActivity activity;

    PlateOutStoreDetailSubmitClickListener(PlateOutStoreListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleItemList();
    }
}

/*
 * Forwards a click to the list activity's showStorePicker; the listener holds only the activity
 * reference.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreSecondaryClickListener implements View.OnClickListener {
    final PlateOutStoreListActivity activity;

    PlateOutStoreSecondaryClickListener(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.showStorePicker();
    }
}

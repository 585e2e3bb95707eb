/*
 * Forwards a click to the list activity's chooseContact and holds no state beyond the activity
 * reference.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;

class PlateOutStoreContactClickListener implements View.OnClickListener {
    final PlateOutStoreListActivity activity;

    PlateOutStoreContactClickListener(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.chooseContact();
    }
}

/*
 * Routes a click on the list screen's create control to openCreateActivity on
 * PlateInStoreListActivity and keeps no state.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreListCreateClick implements View.OnClickListener {
    private final PlateInStoreListActivity activity;

    PlateInStoreListCreateClick(PlateInStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCreateActivity();
    }
}

/*
 * Sends each click on the list screen's search control to applySearch on PlateInStoreListActivity.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreListSearchClick implements View.OnClickListener {
    private final PlateInStoreListActivity activity;

    PlateInStoreListSearchClick(PlateInStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.applySearch();
    }
}

/*
 * Calls the plate list activity's clearFilter method when the bound view is clicked.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final PlateListActivity activity;

    SearchClickListener(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearFilter();
    }
}

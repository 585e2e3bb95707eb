/*
 * Closes the plate list screen when the bound view is clicked.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class PlateListCloseClickListener implements View.OnClickListener {

    final PlateListActivity activity;

    PlateListCloseClickListener(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

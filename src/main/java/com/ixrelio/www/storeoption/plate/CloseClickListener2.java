package com.ixrelio.www.storeoption.plate;

import android.view.View;

/**
 * Closes the plate list screen.
 */
class CloseClickListener2 implements View.OnClickListener {

    final PlateListActivity activity;

    CloseClickListener2(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Click handler that calls openPlateList on the given PlateByTieDetailActivity.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class TieNextClickListener implements View.OnClickListener {
    final PlateByTieDetailActivity activity;

    TieNextClickListener(PlateByTieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPlateList();
    }
}

/*
 * Click handler that closes the given PlateByTieDetailActivity by calling finish on it, so it
 * works as a back action.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class PlateBackClickListener implements View.OnClickListener {
    final PlateByTieDetailActivity activity;

    PlateBackClickListener(PlateByTieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

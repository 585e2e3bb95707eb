package com.ixrelio.www.storeoption.plate;

import android.view.View;

/**
 * Opens storage selection on the tie list screen by calling the activity's chooseStorage method
 * when clicked.
 */
class TieRefreshClickListener implements View.OnClickListener {

    final PlateListByTieActivity activity;

    TieRefreshClickListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseStorage();
    }
}

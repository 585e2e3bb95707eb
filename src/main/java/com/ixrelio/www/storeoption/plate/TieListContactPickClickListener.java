package com.ixrelio.www.storeoption.plate;

import android.view.View;

/**
 * Opens contact selection on the tie list screen by calling the activity's chooseContact method
 * when clicked.
 */
class TieListContactPickClickListener implements View.OnClickListener {

    final PlateListByTieActivity activity;

    TieListContactPickClickListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseContact();
    }
}

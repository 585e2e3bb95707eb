package com.ixrelio.www.storeoption.plate;

import android.view.View;

/**
 * Opens material selection on the tie list screen by calling the activity's chooseMaterial method
 * on click.
 */
class TieActionClickListener implements View.OnClickListener {

    final PlateListByTieActivity activity;

    TieActionClickListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseMaterial();
    }
}

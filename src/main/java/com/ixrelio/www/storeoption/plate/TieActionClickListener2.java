package com.ixrelio.www.storeoption.plate;

import android.view.View;

/**
 * Opens the dialog for choosing an image source.
 */
class TieActionClickListener2 implements View.OnClickListener {
    final PlateByTieDetailActivity activity;

    TieActionClickListener2(PlateByTieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showImageSourceDialog();
    }
}

/*
 * Click handler that opens the image source dialog of the given PlateByTieDetailActivity through
 * showImageSourceDialog.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;

class TieImageSourceClickListener implements View.OnClickListener {
    final PlateByTieDetailActivity activity;

    TieImageSourceClickListener(PlateByTieDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showImageSourceDialog();
    }
}

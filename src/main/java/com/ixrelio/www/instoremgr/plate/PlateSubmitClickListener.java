/*
 * Click handler that calls showImageSourceDialog on the adding activity, so choosing a photo
 * source starts from this button.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateSubmitClickListener implements View.OnClickListener {
    final AddPlateMaterielByPieceActivity activity;

    PlateSubmitClickListener(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void onClick(View paramView) {
        activity.showImageSourceDialog();
    }
}

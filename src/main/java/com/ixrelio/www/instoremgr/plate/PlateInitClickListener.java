/*
 * Click handler that calls openMaterialList on the adding activity; it holds nothing beyond the
 * activity reference.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInitClickListener implements View.OnClickListener {
    final AddPlateMaterielByPieceActivity activity;

    PlateInitClickListener(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void onClick(View paramView) {
        activity.openMaterialList();
    }
}

/*
 * Click handler that calls openAddMaterial on the adding activity, carrying no state of its own.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateHeadClickListener implements View.OnClickListener {
    final AddPlateMaterielByPieceActivity activity;

    PlateHeadClickListener(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void onClick(View paramView) {
        activity.openAddMaterial();
    }
}

/*
 * Click handler that ends the adding activity with finish, without saving anything itself.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateBackClickListener implements View.OnClickListener {
    final AddPlateMaterielByPieceActivity activity;

    PlateBackClickListener(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void onClick(View paramView) {
        activity.finish();
    }
}

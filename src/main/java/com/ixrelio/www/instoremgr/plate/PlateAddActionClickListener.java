/*
 * Click handler that asks the adding activity to save the current item through saveItem; it keeps
 * no state beyond the activity reference.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateAddActionClickListener implements View.OnClickListener {
    final AddPlateMaterielByPieceActivity activity;

    PlateAddActionClickListener(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void onClick(View paramView) {
        activity.saveItem();
    }
}

/*
 * Click handler that passes the current storehouse to addStorage with a
 * PlateStorageSelectCallback, which reaches the activity back through this listener's activity
 * field.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateStorageClickListener implements View.OnClickListener {
    final AddPlateMaterielByPieceActivity activity;

    PlateStorageClickListener(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void onClick(View paramView) {
        activity.addStorage(activity.storehouse, new PlateStorageSelectCallback(this));
    }
}

/*
 * Records a storage picked from the label selector: the given position becomes storageIndex and
 * the name is shown in storageTextView.
 */
package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.plate.LabelSelectListener;

class PlateStorageSpinnerListener implements LabelSelectListener<StoneStorage> {
    final AddPlateMaterielByPieceActivity activity;

    PlateStorageSpinnerListener(AddPlateMaterielByPieceActivity paramAddPlateMaterielByPieceActivity) {
        this.activity = paramAddPlateMaterielByPieceActivity;
    }

    @Override
    public void onLabelSelected(StoneStorage paramStoneStorage, int paramInt) {
        // These are the same two fields PlateStorageSelectCallback sets, so whichever runs last
        // decides the shown storage.
        activity.storageIndex = paramInt;
        activity.storageTextView.setText(paramStoneStorage.getStorageName());
    }
}

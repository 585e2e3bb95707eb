package com.ixrelio.www.storeoption.plate;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.plate.LabelSelectListener;

/**
 * Receives the storage picked in the tie list's label selector. It records the pick on the
 * activity and shows the picked storage's name in the form.
 */
class StorageSelectListener implements LabelSelectListener<StoneStorage> {

    final PlateListByTieActivity activity;

    StorageSelectListener(PlateListByTieActivity activity) {
        this.activity = activity;
    }

    /**
     * @param data  selected storage
     * @param index selected position index
     */
    @Override
    public void onLabelSelected(StoneStorage data, int index) {
        // The index is stored before the text is set, so code reacting to the storage field
        // already sees the matching selectedStorageIndex.
        activity.selectedStorageIndex = index;
        activity.storageText.setText(data.getStorageName());
    }
}

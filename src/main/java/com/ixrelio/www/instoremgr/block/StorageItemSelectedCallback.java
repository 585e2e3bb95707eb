/*
 * Receives a picked StoneStorage label and its index. It stores the index in the activity's
 * storageIndex and shows the label's storage name in codeText.
 */
package com.ixrelio.www.instoremgr.block;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.plate.LabelSelectListener;

class StorageItemSelectedCallback implements LabelSelectListener<StoneStorage> {
    final AddMutilBlockMaterielActivity activity;
    StorageItemSelectedCallback(AddMutilBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(StoneStorage label, int selectedIndex) {
        activity.storageIndex = selectedIndex;
        activity.codeText.setText(label.getStorageName());
    }

}

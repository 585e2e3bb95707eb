package com.ixrelio.www.storeoption.block;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.plate.LabelSelectListener;

/**
 * 仓库选择事件监听器
 */
class StorageSelectListener implements LabelSelectListener<StoneStorage> {

    /**
     * Screen whose chosen storage index and label are updated.
     */
    final BlockListBySingleActivity activity;


    StorageSelectListener(BlockListBySingleActivity activity) {
        this.activity = activity;
    }


    /**
     * The index is stored for later use, and the name is shown in the storage field.
     */
    @Override
    public void onLabelSelected(StoneStorage data, int position) {
        this.activity.selectedStorageIndex = position;
        this.activity.storageText.setText(data.getStorageName());
    }
}

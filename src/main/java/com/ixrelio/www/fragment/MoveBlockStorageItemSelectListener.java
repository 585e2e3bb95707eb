/*
 * Applies a storage picked from the label list: stores its position in storageIndex and shows its
 * name. The index refers to the fragment's current storages list.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.plate.LabelSelectListener;

class MoveBlockStorageItemSelectListener implements LabelSelectListener<StoneStorage> {
    final MoveBlockFragment fragment;

    MoveBlockStorageItemSelectListener(MoveBlockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLabelSelected(StoneStorage obj, int arrayIndex) {
        fragment.storageIndex = arrayIndex;
        fragment.storageView.setText(obj.getStorageName());
    }
}

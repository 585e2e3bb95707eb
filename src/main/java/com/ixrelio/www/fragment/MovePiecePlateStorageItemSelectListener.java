/*
 * Applies a storage picked from the label list: stores its position in storageIndex and shows its
 * name. The index is only meaningful against the fragment's current storages list.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.plate.LabelSelectListener;

class MovePiecePlateStorageItemSelectListener implements LabelSelectListener<StoneStorage> {
    final MovePiecePlateFragment fragment;

    MovePiecePlateStorageItemSelectListener(MovePiecePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLabelSelected(StoneStorage obj, int arrayIndex) {
        fragment.storageIndex = arrayIndex;
        fragment.storageView.setText(obj.getStorageName());
    }
}

/*
 * Records the storehouse picked in the label picker: its position becomes selectedStoreIndex and
 * its name is shown. No reload starts here.
 */
package com.ixrelio.www.instoremgr.block;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class StorehouseSelectListener implements LabelSelectListener<StoneStorehouse> {
    final BlockInstoreListActivity activity;

    StorehouseSelectListener(BlockInstoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(StoneStorehouse label, int position) {
        activity.selectedStoreIndex = position;
        activity.storeNameView.setText(label.getStoreName());
    }
}

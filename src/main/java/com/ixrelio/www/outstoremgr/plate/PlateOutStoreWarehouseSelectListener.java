/*
 * Records a warehouse chosen from the label picker: the position goes to selectedStoreIndex and
 * the name to storeText, without starting a search.
 */
package com.ixrelio.www.outstoremgr.plate;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class PlateOutStoreWarehouseSelectListener implements LabelSelectListener<StoneStorehouse> {
    final PlateOutStoreListActivity activity;

    PlateOutStoreWarehouseSelectListener(PlateOutStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(StoneStorehouse labelValue, int position) {
        this.activity.selectedStoreIndex = position;
        this.activity.storeText.setText(labelValue.getStoreName());
    }
}

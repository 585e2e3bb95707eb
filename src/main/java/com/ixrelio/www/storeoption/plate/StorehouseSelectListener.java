/*
 * Takes a storehouse picked from a label list, stores its position as the activity's
 * storehouseIndex, and shows its name in storehouseText.
 */
package com.ixrelio.www.storeoption.plate;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class StorehouseSelectListener implements LabelSelectListener<StoneStorehouse> {

    final PlateListActivity activity;

    StorehouseSelectListener(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(StoneStorehouse stoneStorehouse, int position) {
        activity.storehouseIndex = position;
        activity.storehouseText.setText(stoneStorehouse.getStoreName());
    }
}

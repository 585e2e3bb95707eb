/*
 * Records which storehouse the user picked and shows its name on the edit screen.
 */
package com.ixrelio.www.outstoremgr.plate;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class PlateOutStoreStorehouseSelector implements LabelSelectListener<StoneStorehouse> {
    final PlateOutStoreListEditActivity activity;
    PlateOutStoreStorehouseSelector(PlateOutStoreListEditActivity a){
        this.activity=a;
    }
    @Override
    public void onLabelSelected(StoneStorehouse item, int index) {
        // The index is kept so the activity can find the chosen storehouse later; the view shows
        // only its name.
        activity.selectedIndex = index;
        activity.storeNameView.setText(item.getStoreName());
    }
}

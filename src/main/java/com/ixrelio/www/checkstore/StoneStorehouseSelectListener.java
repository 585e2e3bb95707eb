/*
 * Applies a storehouse picked from the dropdown. It stores the index, writes the storehouse's name
 * into the second storehouse input and sets selectedStorehouse. It then reloads that storehouse's
 * storages and closes the dropdown.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class StoneStorehouseSelectListener implements LabelSelectListener<StoneStorehouse> {
    final PlateCheckActivity activity;

    StoneStorehouseSelectListener(PlateCheckActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLabelSelected(StoneStorehouse data, int position) {
        activity.storehouseIndex = position;
        activity.storehouseInput2.setText(activity.storehouses.get(activity.storehouseIndex).getStoreName());
        activity.selectedStorehouse = activity.storehouses.get(activity.storehouseIndex);
        // selectedStorehouse and storehouseIndex are both set before loadStorages is called.
        activity.loadStorages();
        activity.storehouseInput2.dismissDropDown();
    }
}

/*
 * Applies a storehouse chosen in the label picker to the in-store activity. It stores the picked
 * position in selectedIndex and shows the store's name in storeNameText, keeping both in step.
 */
package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class PlateInStoreStorePickCallback implements LabelSelectListener<StoneStorehouse> {
    private final PlateInStoreActivity activity;

    PlateInStoreStorePickCallback(PlateInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(StoneStorehouse selected, int position) {
        activity.selectedIndex = position;
        activity.storeNameText.setText(selected.getStoreName());
    }
}

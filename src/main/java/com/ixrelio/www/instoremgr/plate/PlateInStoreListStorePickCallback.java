/*
 * Applies a storehouse chosen in the label picker to the list screen. It stores the picked
 * position in selectedIndex and shows the store's name in storeText, keeping the filter index and
 * label in step.
 */
package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class PlateInStoreListStorePickCallback implements LabelSelectListener<StoneStorehouse> {
    private final PlateInStoreListActivity activity;

    PlateInStoreListStorePickCallback(PlateInStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(StoneStorehouse selected, int position) {
        activity.selectedIndex = position;
        activity.storeText.setText(selected.getStoreName());
    }
}

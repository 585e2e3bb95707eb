/*
 * Applies a storehouse chosen in the label picker to the edit activity. It stores the picked
 * position in selectedIndex and shows the store's name in tvStoreName, so index and label stay in
 * step.
 */
package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class PlateInStoreEditStorePickCallback implements LabelSelectListener<StoneStorehouse> {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditStorePickCallback(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(StoneStorehouse selected, int position) {
        activity.selectedIndex = position;
        activity.tvStoreName.setText(selected.getStoreName());
    }
}

/*
 * Reacts to a warehouse label choice. It records the chosen index, and when the choice differs
 * from the one stored in bean, it clears selected ties, reloads the first stock page for that
 * store and updates the shown and stored store name.
 */
package com.ixrelio.www.activity;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class StoreSelectListener
        implements LabelSelectListener<StoneStorehouse> {

    final CheckPlateInfoByInquiryActivity activity;

    StoreSelectListener(CheckPlateInfoByInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(StoneStorehouse storeSelected, int position) {
        activity.selectedStoreIndex = position;
        // selectedStoreIndex changes even on this early return. With no bean, or the same store,
        // nothing reloads.
        if (activity.bean == null || activity.bean.getStoreIndex() == position) {
            return;
        }

        activity.selectedTies.clear();

        // The store code is read from storehouses at the new index, not from storeSelected.
        activity.storeCodeSelected = activity.storehouses.get(activity.selectedStoreIndex).getStoreCode();
        activity.queryStock("", "", activity.storeCodeSelected, "", "",
                "", 0, 20);
        activity.storeNameView.setText(storeSelected.getStoreName());

        // Recording the index in bean makes choosing the same label again return early above.
        activity.bean.setStoreIndex(position);
        activity.bean.setStoreName(storeSelected.getStoreName());
    }
}

/*
 * Handles a storehouse pick on the inquiry page. It records the chosen index, and when the pick
 * differs from the index held in materialBean it drops all selections, queries rows 0 to 20 of the
 * new store and updates the store label.
 */
package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

class StorehouseSelectListener implements LabelSelectListener<StoneStorehouse> {
    final BlockChooseByInqueryActivity activity;

    StorehouseSelectListener(BlockChooseByInqueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(StoneStorehouse selectedStore, int index) {
        this.activity.selectedStoreIndex = index;
        // A null materialBean, or picking the store already held in it, changes nothing but
        // selectedStoreIndex.
        if (this.activity.materialBean != null && this.activity.materialBean.getStoreIndex() != index) {
            this.activity.selectedFlags.clear();
            this.activity.selectedBlocks.clear();
            this.activity.storeCode = this.activity.storehouses.get(this.activity.selectedStoreIndex).getStoreCode();
            this.activity.queryBlocks("", "", this.activity.storeCode, "", "", "", 0, 20);
            this.activity.storeNameView.setText(selectedStore.getStoreName());
            // Storing the index here makes a repeat pick of the same store skip the re-query.
            this.activity.materialBean.setStoreIndex(index);
            this.activity.materialBean.setStoreName(selectedStore.getStoreName());
        }
    }
}

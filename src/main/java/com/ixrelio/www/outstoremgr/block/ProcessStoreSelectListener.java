package com.ixrelio.www.outstoremgr.block;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.plate.LabelSelectListener;

/**
 * The storehouse whose blocks are offered for the process order.
 */
class ProcessStoreSelectListener implements LabelSelectListener<StoneStorehouse> {
    final BlockProccessListDetaiActivity activity;

    ProcessStoreSelectListener(BlockProccessListDetaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(StoneStorehouse storehouse, int index) {
        activity.openBlockSearch(storehouse);
    }
}

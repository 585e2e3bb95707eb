/*
 * Fills the list activity from a list result. An empty result shows the progress view. A non-empty
 * one fills the activity's list only while that list is still empty, so rows already loaded are
 * never overwritten or duplicated.
 */
package com.ixrelio.www.instoremgr.block;

import com.ixrelio.contentobj.StoneBlockInStoreMainList;
import com.ixrelio.www.utils.ListResultHandler;

import java.util.List;

class StoneBlockInStoreListCallback extends ListResultHandler<StoneBlockInStoreMainList> {
    final BlockInstoreListActivity activity;

    StoneBlockInStoreListCallback(BlockInstoreListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(List<StoneBlockInStoreMainList> results) {
        if (results.size() == 0) {
            activity.showProgressView();
        } else if (activity.blockInStoreList.size() == 0) {
            activity.blockInStoreList.addAll(results);
            activity.adapter.notifyDataSetChanged();
        }
    }
}

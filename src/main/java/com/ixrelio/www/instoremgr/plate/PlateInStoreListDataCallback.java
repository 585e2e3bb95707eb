/*
 * Fills the list activity's plateInStoreList from a list result, but only while that list is still
 * empty, so results are never added to rows already shown. An empty result shows the progress view
 * instead.
 */
package com.ixrelio.www.instoremgr.plate;

import com.ixrelio.contentobj.StonePlateInStoreMainList;
import com.ixrelio.www.utils.ListResultHandler;

import java.util.List;

class PlateInStoreListDataCallback extends ListResultHandler<StonePlateInStoreMainList> {
    private final PlateInStoreListActivity activity;

    PlateInStoreListDataCallback(PlateInStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<StonePlateInStoreMainList> results) {
        // With 3 results and an empty activity list, all 3 are added and the adapter is notified;
        // if rows are already present, the results are dropped.
        if (results.size() != 0) {
            if (activity.plateInStoreList.size() == 0) {
                activity.plateInStoreList.addAll(results);
                activity.listAdapter.notifyDataSetChanged();
            }
        } else {
            activity.showProgressView();
        }
    }
}

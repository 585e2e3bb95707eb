/*
 * Fills an empty plate list with a first batch of stock records. An empty batch shows the progress
 * view instead, and a batch that arrives when plates already has rows is ignored.
 */
package com.ixrelio.www.storeoption.plate;

import com.ixrelio.contentobj.StonePlatestock;
import com.ixrelio.www.utils.ListResultHandler;

import java.util.List;

class PlatestockListCallback extends ListResultHandler<StonePlatestock> {

    final PlateListActivity activity;

    PlatestockListCallback(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<StonePlatestock> stonePlatestocks) {

        if (stonePlatestocks.size() == 0) {
            activity.showProgressView();
        } else {

            if (activity.plates.size() == 0) {
                activity.plates.addAll(stonePlatestocks);
                activity.listAdapter.notifyDataSetChanged();
            }
        }
    }
}

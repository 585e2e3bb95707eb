/*
 * Takes a list of stone block check lists and merges it into the list activity's shared
 * checkLists, then refreshes its adapter.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.contentobj.StoneBlockCheckList;
import com.ixrelio.www.utils.ListResultHandler;

import java.util.List;

class BlockCheckListCallback extends ListResultHandler<StoneBlockCheckList> {
    final BlockCheckListActivity blockCheckListActivity;

    BlockCheckListCallback(BlockCheckListActivity blockchecklistactivity) {
        super();
        blockCheckListActivity = blockchecklistactivity;
    }

    public void onResult(List<StoneBlockCheckList> stoneblockchecklists) {
        // An empty result shows the activity's progress view and leaves the list alone.
        if (stoneblockchecklists.size() == 0) {
            blockCheckListActivity.showProgressView();
        } else if (blockCheckListActivity.checkLists.size() == 0) {
            blockCheckListActivity.checkLists.addAll(stoneblockchecklists);
            blockCheckListActivity.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Receives a parsed block stock list for the activity. An empty list only shows the progress view.
 * A non-empty list is copied in and the adapter notified only while the activity's list is still
 * empty, so later results are ignored.
 */
package com.ixrelio.www.storeoption.block;

import com.ixrelio.contentobj.StoneBlockStock;
import com.ixrelio.www.utils.ListResultHandler;

import java.util.List;

class BlockStockListCallback extends ListResultHandler<StoneBlockStock>
{
    final BlockListActivity activity;

    BlockStockListCallback(BlockListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(List<StoneBlockStock> list)
    {
        if (list.size() == 0)
        {
            activity.showProgressView();
        }
        else if (activity.blockStocks.size() == 0)
        {
            activity.blockStocks.addAll(list);
            activity.listAdapter.notifyDataSetChanged();
        }
    }
}

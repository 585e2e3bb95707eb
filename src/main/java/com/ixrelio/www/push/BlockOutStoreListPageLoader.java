/*
 * Fee list adapter for the block detail screen. Its delete action sends a server delete for the
 * row's main list id and shows progress until BlockOutStoreListItemCallback hides it and hands the
 * position and response back to the activity.
 */
package com.ixrelio.www.push;

import android.app.Activity;

import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.plate.FeeItem;

import java.util.ArrayList;

class BlockOutStoreListPageLoader extends FeeItemAdapter<StoneFeeList> {
    final BlockOutStoreListNotifyDetailActivity activity;

    BlockOutStoreListPageLoader(BlockOutStoreListNotifyDetailActivity activity, ArrayList<StoneFeeList> list,
            Activity context) {
        super(list, context);
        this.activity = activity;
    }

    @Override
    public void onDeleteItem(final int position) {
        // The position is looked up in activity.receivableItems, so that list must hold an entry at every
        // adapter position.
        FeeItem feeItem = activity.receivableItems.get(position);
        activity.showProgressView();
        // The callback gets this adapter so it can reach the activity through owner.activity, and
        // it gets the activity as its context.
        ServerApi.getInstance().deleteCps(feeItem.getMainListId(),
                new BlockOutStoreListItemCallback(this, activity, position));
    }
}

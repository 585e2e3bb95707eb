/*
 * Backs the list content screen's fee list, whose delete action asks the server to remove a fee by
 * its main list id.
 */
package com.ixrelio.www.instoremgr.block;

import android.app.Activity;

import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.plate.FeeItem;
import com.ixrelio.www.adapter.FeeItemAdapter;

import java.util.ArrayList;

/**
 * 价格详情列表，支持单条删除。
 */
class ListContentFeeAdapter extends FeeItemAdapter<StoneFeeList> {

    final BlockInStoreListContentActivity owner;

    ListContentFeeAdapter(BlockInStoreListContentActivity owner, ArrayList<StoneFeeList> data, Activity context) {
        super(data, context);
        this.owner = owner;
    }

    @Override
    public void onDeleteItem(int type) {
        FeeItem listItem = owner.feeItems.get(type);
        owner.showProgressView();
        // The progress view shown here is hidden by ListContentFeeDetailCallback on both outcomes.
        // The row index travels with the callback so the result can be matched to the row that was
        // deleted.
        ServerApi.getInstance().deleteCps(listItem.getMainListId(), new ListContentFeeDetailCallback(this, owner, type));
    }
}

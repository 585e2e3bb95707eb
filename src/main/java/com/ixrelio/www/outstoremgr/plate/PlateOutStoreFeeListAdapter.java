/*
 * Fee list adapter for the detail screen whose delete action calls the server. onDeleteItem looks
 * up the fee by position in the activity's receivableItems, shows the progress view and sends
 * deleteCps with that fee's main list id. A callback then finishes the step.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.app.Activity;

import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.api.ServerApi;

import java.util.ArrayList;

class PlateOutStoreFeeListAdapter extends FeeItemAdapter<StoneFeeList> {
    final PlateOutStoreListDetailActivity activity;

    PlateOutStoreFeeListAdapter(PlateOutStoreListDetailActivity activity, ArrayList<StoneFeeList> feeList, Activity myActivity) {
        super(feeList, myActivity);
        this.activity = activity;
    }

    @Override
    public void onDeleteItem(final int position) {
        // Reads from the activity's receivableItems rather than the list given to super, so both
        // must hold the same rows in the same order.
        StoneFeeList feeItem = (StoneFeeList) this.activity.receivableItems.get(position);

        this.activity.showProgressView();
        ServerApi.getInstance().deleteCps(feeItem.getMainListId(),
                new PlateOutStoreFeeDetailResponseCallback(this, this.activity, position));
    }
}

/*
 * Fee list adapter whose delete action removes one receivable fee item from local storage and from
 * the activity's list, then updates the totals.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.app.Activity;
import android.view.View;

import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.adapter.FeeItemAdapter;

import java.util.ArrayList;

class PlateOutStoreFeeDeleter extends FeeItemAdapter<StoneTemporaryFeeItem> {
    final PlateOutStoreListEditActivity activity;
    PlateOutStoreFeeDeleter(PlateOutStoreListEditActivity a,ArrayList<StoneTemporaryFeeItem> objects, Activity context) {
        super(objects, context);
        this.activity=a;
    }

    @Override
    public void onDeleteItem(int position) {
        //删除对应的费用项
        StoneTemporaryFeeItem feeItemTemp = activity.receivableItems.get(position);
        feeItemTemp.delete();
        activity.receivableItems.remove(position);
        activity.feeAdapter.notifyDataSetChanged();
        // Totals are recalculated after the removal, so the deleted fee no longer counts.
        activity.refreshTotals();
        // Once the last fee is gone, the fee list view is hidden.
        if(activity.receivableItems.size()==0){
            activity.detailListView.setVisibility(View.GONE);
        }
    }

}

/*
 * Fee-item list adapter whose delete action asks the server to remove an entry, keeping the row
 * position so the reply can be matched back to the activity's list.
 */
package com.ixrelio.www.push;

import android.app.Activity;

import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.plate.FeeItem;

import java.util.ArrayList;

class ItemActionAdapter extends FeeItemAdapter<StoneFeeList> {

    final PlateOutStoreListNotifyDetailActivity activity;

    ItemActionAdapter(PlateOutStoreListNotifyDetailActivity activity, ArrayList list, Activity context) {
        super(list, context);
        this.activity = activity;
    }

    @Override
    public void onDeleteItem(int position) {
        // The item is read from the activity's receivableItems, not this adapter's own list, so
        // both must use the same indexes; a position outside that list throws.
        FeeItem feeItem = (FeeItem) activity.receivableItems.get(position);
        activity.showProgressView();
        ServerApi.getInstance().deleteCps(feeItem.getMainListId(), new ItemActionCallback(this, activity, position));
    }
}

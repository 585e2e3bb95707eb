/*
 * Adapter for fee rows whose delete action goes to the server. Deleting a row shows the progress
 * view and reads the entry at that position from the content screen's feeItems, casting it to
 * FeeItem. It then requests deletion by that item's main list id, and FeeDetailCallback carries
 * the position back with the reply.
 */
package com.ixrelio.www.instoremgr.plate;

import android.app.Activity;

import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.plate.FeeItem;

import java.util.ArrayList;

class FeeItemClickCallback extends FeeItemAdapter<StoneFeeList> {
  final PlateInStoreListContentActivity activity;

  FeeItemClickCallback(
      PlateInStoreListContentActivity activity, ArrayList list,
      Activity activity2){
    super(list, activity2);
    this.activity=activity;
  }

  @Override
  public void onDeleteItem(int position) {
    activity.showProgressView();
    FeeItem item=(FeeItem)activity.feeItems.get(position);
    ServerApi.getInstance().deleteCps(item.getMainListId(),new FeeDetailCallback(this,activity,position));
  }
}

/*
 * On click, shows the content screen's progress view and asks the server to delete the current
 * inbound order by its in-store list id. ContentSubmitCallback hides that progress view when the
 * reply arrives.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

import com.ixrelio.www.api.ServerApi;

class ContentSubmitClickListener implements View.OnClickListener {
  final PlateInStoreListContentActivity activity;

  ContentSubmitClickListener(
      PlateInStoreListContentActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.showProgressView();
    ServerApi.getInstance().deleteInboundOrder(activity.plateInStoreData.getInStoreListId(),true,new ContentSubmitCallback(this,activity));
  }
}

/*
 * List adapter for block out-store detail rows. It passes the data list and context to
 * BaseBlockListAdapter and keeps the owning detail activity in a field.
 */
package com.ixrelio.www.push;

import android.app.Activity;

import com.ixrelio.contentobj.StoneBlockOutStoreDetailList;
import com.ixrelio.www.adapter.BaseBlockListAdapter;

import java.util.ArrayList;

class BlockOutStoreDetailAdapter extends BaseBlockListAdapter<StoneBlockOutStoreDetailList> {
  
  final BlockOutStoreListNotifyDetailActivity activity;

  BlockOutStoreDetailAdapter(BlockOutStoreListNotifyDetailActivity activity,
                             ArrayList<StoneBlockOutStoreDetailList> dataList, Activity context) {
    super(dataList, context);
    this.activity =  activity;
  }

  @Override
  public void onDeleteItem(int index) {
    
  }
}

/*
 * List adapter for the content screen's ties that keeps a reference to that screen; onDeleteItem
 * is empty, so deleting a tie row does nothing here.
 */
package com.ixrelio.www.instoremgr.plate;

import android.app.Activity;

import com.ixrelio.contentobj.StonePlateInStoreByTieList;
import com.ixrelio.www.adapter.BaseListAdapter;

import java.util.ArrayList;

class TieListCallback extends BaseListAdapter<StonePlateInStoreByTieList> {
  final PlateInStoreListContentActivity activity;

  TieListCallback(
      PlateInStoreListContentActivity activity, ArrayList list,
      Activity activity2){
    super(list, activity2);
    this.activity=activity;
  }

  @Override
  public void onDeleteItem(int position) {
  }
}

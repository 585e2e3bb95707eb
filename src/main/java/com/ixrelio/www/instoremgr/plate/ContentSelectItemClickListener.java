/*
 * Turns a tap on a list row into a fee edit by passing the row's position to the content screen's
 * editFee; the view and row id are not used.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

class ContentSelectItemClickListener implements AdapterView.OnItemClickListener {
  final PlateInStoreListContentActivity activity;

  ContentSelectItemClickListener(
      PlateInStoreListContentActivity activity){
    this.activity=activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
    activity.editFee(position);
  }
}

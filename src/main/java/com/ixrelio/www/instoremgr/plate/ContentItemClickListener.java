/*
 * Opens the detail for a tapped row by passing the row's adapter position to the content screen's
 * openTieDetail; the row view and id are unused.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

class ContentItemClickListener implements AdapterView.OnItemClickListener {
  final PlateInStoreListContentActivity activity;

  ContentItemClickListener(
      PlateInStoreListContentActivity activity){
    this.activity=activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.openTieDetail(position);
  }
}

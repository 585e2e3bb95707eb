/*
 * Reacts to list item clicks only at adapter position 1, where it calls the activity's
 * onLoadFinished. Clicks at every other position are ignored.
 */
package com.ixrelio.www.supply;

import android.view.View;
import android.widget.AdapterView;

/**
 * 监听行为，item的点击监听
 * 
 */
class ItemClickOpenListener implements AdapterView.OnItemClickListener {

  final SupplyNotesActivity activity;

  ItemClickOpenListener(SupplyNotesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    if (position == 1)
      activity.onLoadFinished();
  }

}

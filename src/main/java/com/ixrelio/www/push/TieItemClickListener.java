/*
 * Handles taps in the tie list on the plate out-store detail screen; the tapped position opens
 * that tie's detail screen.
 */
package com.ixrelio.www.push;

import android.view.View;
import android.widget.AdapterView;

class TieItemClickListener implements AdapterView.OnItemClickListener {
  
  final PlateOutStoreListNotifyDetailActivity activity;

  TieItemClickListener(PlateOutStoreListNotifyDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.openTieDetail(position);
  }
}

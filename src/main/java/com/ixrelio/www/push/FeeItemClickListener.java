/*
 * Handles taps in the fee list on the plate out-store detail screen; the tapped row position goes
 * straight to the fee editor.
 */
package com.ixrelio.www.push;

import android.view.View;
import android.widget.AdapterView;

class FeeItemClickListener implements AdapterView.OnItemClickListener {
  
  final PlateOutStoreListNotifyDetailActivity activity;

  FeeItemClickListener(PlateOutStoreListNotifyDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.openFeeEditor(position);
  }
}

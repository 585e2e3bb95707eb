/*
 * Caches a row's child views, filled by PlateInStoreListAdapter on inflation and kept as the row's
 * tag so recycled rows skip lookups.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.widget.TextView;

class ViewHolder {
  final PlateInStoreListActivity activity;
  TextView listIdView;
  TextView typeView;
  TextView timeView;
  TextView storeNameView;
  TextView tieNumView;
  View statusView;

  ViewHolder(
      PlateInStoreListActivity activity){
    this.activity=activity;
  }
}

/*
 * Item-click handler that hands the clicked row's position to the activity's openFeeEditor; the id
 * argument is ignored, so the position must match the list the editor indexes.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

class OutStoreItemClickListener implements AdapterView.OnItemClickListener {
    final PlateOutStoreActivity activity;

    OutStoreItemClickListener(PlateOutStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openFeeEditor(position);
    }
}

/*
 * Handles a tap on a plate row by storing the plate's index in the activity and opening that
 * plate's ties.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {

    final PlateListActivity activity;

    ListItemClickListener(PlateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 头部的位置被占位
        activity.plateIndex = position - 1;
        // Position 0 is the header row, so list position 1 maps to plates index 0.
        activity.openPlateTies(position - 1);
    }
}

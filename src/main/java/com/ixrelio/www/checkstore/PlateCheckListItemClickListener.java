/*
 * Opens the detail screen for a tapped row of the check list.
 */
package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.AdapterView;

class PlateCheckListItemClickListener implements AdapterView.OnItemClickListener {
    final PlateCheckListActivity activity;

    PlateCheckListItemClickListener(PlateCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is reduced by one before use, so a tap at position 1 opens index 0.
        activity.openDetail(position - 1);
    }
}

/*
 * Opens the detail of a tapped list row by shifting the reported position down by one before
 * calling openDetail.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

class PlateInStoreListItemClick implements AdapterView.OnItemClickListener {
    private final PlateInStoreListActivity activity;

    PlateInStoreListItemClick(PlateInStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row position 1 maps to index 0 and position 5 to index 4.
        activity.openDetail(position - 1);
    }
}

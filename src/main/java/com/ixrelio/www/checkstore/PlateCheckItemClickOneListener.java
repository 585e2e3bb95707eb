/*
 * Handles a list item click by asking the plate-check activity to resolve the storage from its
 * current state. The clicked position is not used.
 */
package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.AdapterView;

class PlateCheckItemClickOneListener implements AdapterView.OnItemClickListener {
    final PlateCheckActivity activity;

    PlateCheckItemClickOneListener(PlateCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.resolveStorage();
    }
}

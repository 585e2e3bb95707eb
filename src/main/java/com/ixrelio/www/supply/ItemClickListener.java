/*
 * Handles taps on list rows. Only the row at position 1 does anything: it calls the activity's
 * onNoData, and every other position is ignored.
 */
package com.ixrelio.www.supply;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    PurchaseNotesActivity activity;

    ItemClickListener(PurchaseNotesActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(position == 1) {
            activity.onNoData();
        }
    }
}

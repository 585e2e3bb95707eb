/*
 * Maps a tap on a row of the edit activity's fee list to editFee with the unchanged position; no
 * header offset is applied.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

class PlateInStoreEditItemSelect implements AdapterView.OnItemClickListener {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditItemSelect(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.editFee(position);
    }
}

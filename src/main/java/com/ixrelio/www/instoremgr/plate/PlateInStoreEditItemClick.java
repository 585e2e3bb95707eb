/*
 * Maps a tap on a row of the edit activity's material list to editMateriel with the same position;
 * no offset is applied.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

class PlateInStoreEditItemClick implements AdapterView.OnItemClickListener {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditItemClick(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.editMateriel(position);
    }
}

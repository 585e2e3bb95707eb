/*
 * Sends each click on the attached view to save on PlateInStoreEditActivity, with no checks of its
 * own.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreEditSaveClick implements View.OnClickListener {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditSaveClick(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.save();
    }
}

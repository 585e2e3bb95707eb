/*
 * Lets a view open contact selection by calling chooseContact on the plate in-store activity each
 * time it is clicked.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreChooseContactClick implements View.OnClickListener {
    private final PlateInStoreActivity activity;

    PlateInStoreChooseContactClick(PlateInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseContact();
    }
}

/*
 * Lets a view act as the edit activity's back button by calling onBackPressed, so the tap takes
 * the same path as the system back key.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreEditBackClick implements View.OnClickListener {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditBackClick(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

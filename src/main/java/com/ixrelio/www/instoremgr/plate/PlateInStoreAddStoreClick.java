/*
 * On click, starts the activity's add-store flow with a callback that reaches the activity through
 * this listener's package-visible activity field.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreAddStoreClick implements View.OnClickListener {
    final PlateInStoreActivity activity;

    PlateInStoreAddStoreClick(PlateInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addStore(new PlateInStoreAddStoreCallback(this));
    }
}

/*
 * Click listener for the edit screen that calls addContact on PlateInStoreEditActivity and keeps
 * nothing but that activity reference.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreEditAddContactClick implements View.OnClickListener {
    private final PlateInStoreEditActivity activity;

    PlateInStoreEditAddContactClick(PlateInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addContact();
    }
}

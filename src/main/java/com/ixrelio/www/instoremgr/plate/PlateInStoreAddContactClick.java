/*
 * Forwards each click on the attached view to the plate in-store activity, which then runs its
 * addContact step.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PlateInStoreAddContactClick implements View.OnClickListener {
    private final PlateInStoreActivity activity;

    PlateInStoreAddContactClick(PlateInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addContact();
    }
}

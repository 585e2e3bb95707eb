/*
 * On click, opens PlateInStoreListActivity from the in-store activity through an explicit Intent
 * that carries no extras.
 */
package com.ixrelio.www.instoremgr.plate;

import android.content.Intent;
import android.view.View;

class PlateInStoreOpenListListener implements View.OnClickListener {
    private final PlateInStoreActivity activity;

    PlateInStoreOpenListListener(PlateInStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PlateInStoreListActivity.class));
    }
}

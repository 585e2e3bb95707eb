/*
 * A back click on the edit screen starts the out-store list activity with a plain intent; the edit
 * activity itself is not finished here.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Intent;
import android.view.View;

class PlateOutStoreEditBackClickListener implements View.OnClickListener {
    final PlateOutStoreListEditActivity activity;

    PlateOutStoreEditBackClickListener(PlateOutStoreListEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.startActivity(new Intent(this.activity, PlateOutStoreListActivity.class));
    }
}

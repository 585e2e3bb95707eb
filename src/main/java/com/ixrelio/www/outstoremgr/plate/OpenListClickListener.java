/*
 * Click handler that opens PlateOutStoreListActivity from the out-store activity with a plain
 * intent that carries no extras and asks for no result.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Intent;
import android.view.View;

class OpenListClickListener implements View.OnClickListener {
    final PlateOutStoreActivity activity;

    OpenListClickListener(PlateOutStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PlateOutStoreListActivity.class);
        activity.startActivity(intent);
    }
}

/*
 * Keeps one storehouse fixed at construction and, on click, passes it to the activity's
 * deleteStorehouseRemote, so the target stays the same even if the selection changes later.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;

import com.ixrelio.contentobj.StoneStorehouse;

class StorehouseClickListener implements View.OnClickListener {
    final StorehouseActivity activity;
    final StoneStorehouse storehouse;

    StorehouseClickListener(StorehouseActivity activity, StoneStorehouse storehouse) {
        this.activity = activity;
        this.storehouse = storehouse;
    }

    @Override
    public void onClick(View view) {
        activity.deleteStorehouseRemote(storehouse);
    }
}

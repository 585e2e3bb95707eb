/*
 * On a click, starts adding storage for the activity's current storehouse. The chosen result comes
 * back through a StorageSelectCallback that wraps this listener.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class AddBlockMaterielStorageListener implements View.OnClickListener {
    final AddBlockMaterielActivity activity;

    AddBlockMaterielStorageListener(AddBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addStorage(activity.storehouse, new StorageSelectCallback(this));
    }
}

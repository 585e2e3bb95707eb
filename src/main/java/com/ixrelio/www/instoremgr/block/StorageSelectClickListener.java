/*
 * Each click calls addStorage on the activity for its current storehouse, passing a
 * StorageLoadCallback that receives the result.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class StorageSelectClickListener implements View.OnClickListener {
    final AddMutilBlockMaterielActivity activity;
    StorageSelectClickListener(AddMutilBlockMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addStorage(activity.storehouse, new StorageLoadCallback(this));
    }
}

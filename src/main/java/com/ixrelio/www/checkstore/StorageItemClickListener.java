/*
 * Calls the block check activity's resolveStorehouse when an item in the attached list is clicked.
 * The clicked position and view are not used.
 */
package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.AdapterView;

class StorageItemClickListener implements AdapterView.OnItemClickListener {
    final BlockCheckActivity activity;

    StorageItemClickListener(BlockCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.activity.resolveStorehouse();
    }
}

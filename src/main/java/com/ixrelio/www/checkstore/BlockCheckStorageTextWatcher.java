/*
 * Keeps the block check activity's selected storage in step with free typing in the storage box.
 * The box text is matched against known storages, and a name with no match clears the selection.
 */
package com.ixrelio.www.checkstore;

import com.ixrelio.www.adapter.SearchTextWatcher;

class BlockCheckStorageTextWatcher extends SearchTextWatcher {
    final BlockCheckActivity activity;

    BlockCheckStorageTextWatcher(BlockCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String text) {
        String key = this.activity.storageInput
                .getText().toString();
        int index = this.activity.indexOfStorage(key);
        if (index == -1) {
            this.activity.selectedStorage = null;
        } else {
            this.activity.selectedStorage = this.activity.storages
                    .get(index);
        }
    }
}

/*
 * One button serves two modes. While editingStorehouse is true, which storehouse taps set, it asks
 * to confirm deleting the storehouse; otherwise, after a storage tap, it calls
 * deleteStorageRemote.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;

class StorehouseEditClickListener implements View.OnClickListener {
    final StorehouseActivity activity;

    StorehouseEditClickListener(StorehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.editingStorehouse) {
            activity.confirmDeleteStorehouse();
        } else {
            activity.deleteStorageRemote();
        }
    }
}

/*
 * Click handler whose only action is to ask the activity to confirm deleting the current record
 * through confirmDeleteRecord.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;

class StorehouseActionClickListener implements View.OnClickListener {
    final StorehouseActivity activity;

    StorehouseActionClickListener(StorehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDeleteRecord();
    }
}

/*
 * Confirm handler of a text-input dialog for renaming a storage location; it passes the dialog
 * from getDialog() and the entered text to the activity's applyStorageRename.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;

import com.ixrelio.www.utils.TextInputClickListener;

class StorageNameClickListener extends TextInputClickListener {
    final StorehouseActivity activity;

    StorageNameClickListener(StorehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, String data) {
        activity.applyStorageRename(getDialog(), data);
    }
}

/*
 * Confirm handler of a text-input dialog for renaming a storehouse; it passes the dialog from
 * getDialog() and the entered text to the activity's applyStorehouseRename.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;

import com.ixrelio.www.utils.TextInputClickListener;

class StorehouseNameClickListener extends TextInputClickListener {
    final StorehouseActivity activity;

    StorehouseNameClickListener(StorehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, String data) {
        activity.applyStorehouseRename(getDialog(), data);
    }
}

/*
 * Text watcher that shows clearContactButton only while contactNameView holds text; the length is
 * read from contactNameView, not from the Editable passed in.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.text.Editable;
import android.view.View;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class SearchTextWatcher extends SimpleTextWatcher {
    final PlateOutStoreActivity activity;

    SearchTextWatcher(PlateOutStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.clearContactButton.setVisibility(activity.contactNameView.length() == 0 ? View.GONE : View.VISIBLE);
    }
}

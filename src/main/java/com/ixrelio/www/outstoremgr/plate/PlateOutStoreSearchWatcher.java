/*
 * Shows the contact name's clear icon only when the contact field holds text.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.text.Editable;
import android.view.View;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class PlateOutStoreSearchWatcher extends SimpleTextWatcher {
    final PlateOutStoreListEditActivity activity;
    PlateOutStoreSearchWatcher(PlateOutStoreListEditActivity a){
        this.activity=a;
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Visibility follows the length of contactNameView, not the edited Editable s.
        activity.clearContactIcon.setVisibility(activity.contactNameView.length()==0?View.GONE:View.VISIBLE);
    }
}

/*
 * Shows the activity's clear button while the search text is non-empty. It hides the button with
 * GONE, so it takes no space, once the text is empty.
 */
package com.ixrelio.www.supply;

import android.text.Editable;
import android.view.View;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class SearchTextWatcher extends SimpleTextWatcher {
    final SupplyAndPurchaseActivity activity;

    SearchTextWatcher(SupplyAndPurchaseActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            this.activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.clearButton.setVisibility(View.GONE);
        }
    }
}

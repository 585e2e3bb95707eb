/*
 * Shows the clear button while the inquiry search text is non-empty and hides it with GONE once it
 * is empty; only afterTextChanged does anything.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InqueryKeywordWatcher implements TextWatcher {
    final BlockChooseByInqueryActivity activity;

    InqueryKeywordWatcher(BlockChooseByInqueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            this.activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.clearButton.setVisibility(View.GONE);
        }
    }
}

/*
 * Keeps the search list screen's clear button in step with its search field. After every edit, a
 * non-empty field makes the button visible and an empty one removes it. For example, pasting text
 * shows it, and clearing the last character hides it.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchListClearTextWatcher implements TextWatcher {
    final BlockSearchListActivity activity;

    SearchListClearTextWatcher(BlockSearchListActivity blockSearchListActivity) {
        this.activity = blockSearchListActivity;
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            this.activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.clearButton.setVisibility(View.GONE);
        }
    }
}

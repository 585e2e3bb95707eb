/*
 * Shows the search box's clear button while the field holds any text and hides it once the field
 * is empty, checking after every edit; the other two TextWatcher callbacks do nothing.
 */
package com.ixrelio.www.basicdata.materiel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows or hides the clear button of the search input.
 */
class MaterialSearchTextWatcher implements TextWatcher {

    final MaterialListActivity activity;

    MaterialSearchTextWatcher(MaterialListActivity act) {
        activity = act;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Untrimmed length is used, so a field of only spaces still shows the button even though
        // the search itself treats it as blank.
        if (s.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
    }
}

/*
 * On each edit, runs the adapter's filter with the current query and shows the clear button only
 * while the query is non-empty; the before and after hooks do nothing.
 */
package com.ixrelio.www.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class GroupSearchTextWatcher implements TextWatcher {
    final GroupSearchAdapter adapter;
    final View clearButton;

    GroupSearchTextWatcher(GroupSearchAdapter adapter, View clearButton) {
        this.adapter = adapter;
        this.clearButton = clearButton;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // getFilter is called on every keystroke, so GroupSearchAdapter hands back a new filter
        // object each time.
        this.adapter.getFilter().filter(s);
        if(s.length()>0) {
            this.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}

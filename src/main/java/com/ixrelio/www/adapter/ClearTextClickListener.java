/*
 * Empties the given search box when its clear button is tapped; the edit then reaches whatever
 * text watchers the box carries.
 */
package com.ixrelio.www.adapter;

import android.view.View;
import android.widget.EditText;

class ClearTextClickListener implements View.OnClickListener {
    final GroupSearchAdapter adapter;
    final EditText editText;

    ClearTextClickListener(GroupSearchAdapter adapter, EditText editText) {
        this.adapter = adapter;
        this.editText = editText;
    }

    public void onClick(View v) {
        editText.getText().clear();
    }
}

/*
 * Clears the bound text field when its clear button is tapped; only the text field is touched, the
 * fragment reference is just stored.
 */
package com.ixrelio.www.fragment;

import android.view.View;
import android.widget.EditText;

class AddAccountClearListener implements View.OnClickListener {

    final AddAccountFragment fragment;
    final EditText editText;

    AddAccountClearListener(AddAccountFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        editText.setText("");
    }
}

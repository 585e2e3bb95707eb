/*
 * On each click, empties the bound field with setText(""); any text watchers on that field then
 * run with the empty text, as they do for any setText.
 */
package com.ixrelio.www.fragment;

import android.view.View;
import android.widget.EditText;

class AddAccountClearClickListener implements View.OnClickListener {
    final EditText editText;
    final AddAccountFragment fragment;

    AddAccountClearClickListener(AddAccountFragment addAccountFragment, EditText editText) {
        this.fragment = addAccountFragment;
        this.editText = editText;
    }

    public void onClick(View v) {
        this.editText.setText("");
    }
}

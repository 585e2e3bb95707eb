/*
 * Shows the given view while the watched field has text and hides it with GONE (8) once the field
 * is empty, so a clear control appears only when there is something to clear.
 */
package com.ixrelio.www.fragment;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class AddAccountClearButtonWatcher extends SimpleTextWatcher {
    final EditText editText;
    final AddAccountFragment fragment;
    final View view;

    AddAccountClearButtonWatcher(AddAccountFragment addAccountFragment, View view, EditText editText) {
        this.fragment = addAccountFragment;
        this.view = view;
        this.editText = editText;
    }

    public void afterTextChanged(Editable s) {
        this.view.setVisibility(this.editText.length() == 0 ? 8 : 0);
    }
}

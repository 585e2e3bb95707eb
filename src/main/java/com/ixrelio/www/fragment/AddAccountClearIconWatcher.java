/*
 * After every edit, switches the given view between VISIBLE (0) and GONE (8) by the field's
 * length. For example, "a" shows the view and deleting it hides the view again.
 */
package com.ixrelio.www.fragment;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class AddAccountClearIconWatcher extends SimpleTextWatcher {
    final EditText editText;
    final AddAccountFragment fragment;
    final View view;

    AddAccountClearIconWatcher(AddAccountFragment addAccountFragment, View view, EditText editText) {
        this.fragment = addAccountFragment;
        this.view = view;
        this.editText = editText;
    }

    public void afterTextChanged(Editable s) {
        this.view.setVisibility(this.editText.length() == 0 ? 8 : 0);
    }
}

/*
 * After every edit, shows the clear button only while the watched field holds text, and removes it
 * from layout (GONE) once the field is empty.
 */
package com.ixrelio.www.fragment;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class AddAccountTextWatcher extends SimpleTextWatcher {

    final AddAccountFragment fragment;
    final View clearButton;
    final EditText editText;

    AddAccountTextWatcher(AddAccountFragment fragment, View clearButton, EditText editText) {
        this.fragment = fragment;
        this.clearButton = clearButton;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        clearButton.setVisibility(editText.length() == 0 ? View.GONE : View.VISIBLE);
    }
}

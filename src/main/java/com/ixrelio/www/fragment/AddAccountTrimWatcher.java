/*
 * Strips every space from the password field after each edit. The setText call runs this watcher
 * again on the cleaned text, and the cursor goes back to where the first space was. For example,
 * "ab c" becomes "abc" with the cursor at 2.
 */
package com.ixrelio.www.fragment;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class AddAccountTrimWatcher extends SimpleTextWatcher {
    final AddAccountFragment fragment;

    AddAccountTrimWatcher(AddAccountFragment addAccountFragment) {
        this.fragment = addAccountFragment;
    }

    public void afterTextChanged(Editable s) {
        if (s.toString().contains(" ")) {
            int i = s.toString().indexOf(" ");
            this.fragment.passwordInput.setText(s.toString().replace(" ", ""));
            this.fragment.passwordInput.setSelection(i);
        }
    }
}

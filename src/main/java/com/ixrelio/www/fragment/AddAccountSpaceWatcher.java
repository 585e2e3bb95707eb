/*
 * Strips every space from the name field after each edit. The setText call runs this watcher again
 * on the cleaned text, which then has no space. For example, "a b" becomes "ab" with the cursor at
 * 1.
 */
package com.ixrelio.www.fragment;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class AddAccountSpaceWatcher extends SimpleTextWatcher {
    final AddAccountFragment fragment;

    AddAccountSpaceWatcher(AddAccountFragment addAccountFragment) {
        this.fragment = addAccountFragment;
    }

    public void afterTextChanged(Editable s) {
        if (s.toString().contains(" ")) {
            int i = s.toString().indexOf(" ");
            this.fragment.nameInput.setText(s.toString().replace(" ", ""));
            this.fragment.nameInput.setSelection(i);
        }
    }
}

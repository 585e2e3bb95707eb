/*
 * Strips spaces from the watched text and writes the cleaned text into the fragment's email input.
 */
package com.ixrelio.www.sysmgr;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class EmailTextWatcher extends SimpleTextWatcher {
    final RegisterFragment fragment;

    EmailTextWatcher(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: "a b@c" becomes "ab@c" and the cursor lands at index 1, where the first space
        // was.
        if (s.toString().contains(" ")) {
            int index = s.toString().indexOf(" ");
            fragment.emailInput.setText(s.toString().replace(" ", ""));
            fragment.emailInput.setSelection(index);
        }
    }
}

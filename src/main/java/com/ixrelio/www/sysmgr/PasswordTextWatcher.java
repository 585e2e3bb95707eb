/*
 * Strips spaces from the watched text and writes the cleaned text into the fragment's password
 * input.
 */
package com.ixrelio.www.sysmgr;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class PasswordTextWatcher extends SimpleTextWatcher {
    final RegisterFragment fragment;

    PasswordTextWatcher(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: "ab c1" becomes "abc1" with the cursor at index 2, where the first space was.
        if (s.toString().contains(" ")) {
            int index = s.toString().indexOf(" ");
            fragment.passwordInput.setText(s.toString().replace(" ", ""));
            fragment.passwordInput.setSelection(index);
        }
    }
}

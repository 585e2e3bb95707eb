/*
 * Removes spaces from the watched text and writes the result into the fragment's phone input.
 */
package com.ixrelio.www.sysmgr;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class CodeTextWatcher extends SimpleTextWatcher {
    final RegisterFragment fragment;

    CodeTextWatcher(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: "12 34" becomes "1234" and the cursor goes to index 2, the spot of the first
        // space.
        if (s.toString().contains(" ")) {
            int index = s.toString().indexOf(" ");
            fragment.phoneInput.setText(s.toString().replace(" ", ""));
            fragment.phoneInput.setSelection(index);
        }
    }
}

/*
 * Keeps the account field free of spaces and updates the status label after each edit. An empty
 * field hides the label, and short or all-digit names get an error text. Any other name starts the
 * fragment's availability check.
 */
package com.ixrelio.www.fragment;

import android.text.Editable;
import android.text.TextUtils;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class AddAccountNameWatcher extends SimpleTextWatcher {
    final AddAccountFragment fragment;

    AddAccountNameWatcher(AddAccountFragment addAccountFragment) {
        this.fragment = addAccountFragment;
    }

    public void afterTextChanged(Editable s) {
        if (s.toString().contains(" ")) {
            int i = s.toString().indexOf(" ");
            // Replacing the text runs this watcher again with the space-free value, and the cursor
            // returns to where the first space was.
            this.fragment.staffAccountInput.setText(s.toString().replace(" ", ""));
            this.fragment.staffAccountInput.setSelection(i);
        }
        // For example, "ab12" (4 characters) shows the too-short text, "123456" shows the
        // all-digits text, and "abc123" calls checkAccountExists. INVISIBLE (4) hides the label
        // but keeps its space.
        if (s.toString().equals("") || s.length() <= 5) {
            if (this.fragment.staffAccountInput.length() == 0) {
                this.fragment.checkStatusText.setVisibility(4);
            } else {
                this.fragment.checkStatusText.setVisibility(0);
                this.fragment.checkStatusText.setText("位数不足");
            }
        } else if (TextUtils.isDigitsOnly(s)) {
            this.fragment.checkStatusText.setVisibility(0);
            this.fragment.checkStatusText.setText("用户名不能为纯数字");
        } else {
            this.fragment.checkAccountExists();
        }
    }
}

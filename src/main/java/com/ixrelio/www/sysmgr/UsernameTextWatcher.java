/*
 * Checks the username as it is typed. Spaces are stripped; names longer than five characters are
 * flagged if they are all digits and otherwise checked with the server; shorter or empty names
 * hide the status line.
 */
package com.ixrelio.www.sysmgr;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class UsernameTextWatcher extends SimpleTextWatcher {
    final RegisterFragment fragment;
    UsernameTextWatcher(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().contains(" ")) {
            int index = s.toString().indexOf(" ");
            fragment.usernameInput.setText(s.toString().replace(" ", ""));
            fragment.usernameInput.setSelection(index);
        }
        // The length test reads the field, not s. For example "abc123" (6 characters) starts an
        // existence check, while "123456" shows the all-digits note; each qualifying change sends
        // a fresh check.
        if (!s.toString().equals("") && fragment.usernameInput.length() > 5) {
            if (TextUtils.isDigitsOnly(s)) {
                fragment.statusText.setVisibility(View.VISIBLE);
                fragment.statusText.setText("用户名不能为纯数字");
            } else {
                fragment.checkUsernameExists();
            }
        } else {
            fragment.statusText.setVisibility(View.INVISIBLE);
        }
    }
}

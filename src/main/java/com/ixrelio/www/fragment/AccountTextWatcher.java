/*
 * Enables the fragment's roleButton only while both the trimmed staff account and the trimmed
 * password hold at least six characters, and checks again after every edit.
 */
package com.ixrelio.www.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Name：AccountTextWatcher <br/>
 */
class AccountTextWatcher implements TextWatcher {
    final AddAccountFragment fragment;

    AccountTextWatcher(AddAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read from the fragment rather than from s, so one watcher can be
        // attached to either input and still judge the pair.
        String account = fragment.staffAccountInput.getText().toString().trim();
        boolean checkAccount = account.length() >= 6;

        String password = fragment.passwordInput.getText().toString().trim();
        boolean checkPassword = password.length() >= 6;

        if (checkAccount && checkPassword) {
            fragment.roleButton.setEnabled(true);
        } else {
            fragment.roleButton.setEnabled(false);
        }
    }
}

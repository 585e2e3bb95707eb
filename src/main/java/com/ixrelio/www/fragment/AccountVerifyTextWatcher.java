/*
 * Re-runs the fragment's checkAccount after every edit to the watched field, so each keystroke
 * starts a new check.
 */
package com.ixrelio.www.fragment;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class AccountVerifyTextWatcher extends SimpleTextWatcher {
    final AccountVerifyFragment fragment;

    AccountVerifyTextWatcher(AccountVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.checkAccount();
    }
}

/*
 * When the account field loses focus, warns with a toast if it holds one to five characters. An
 * empty field, or one with six or more characters, passes without a message.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class AddAccountNameFocusListener implements View.OnFocusChangeListener {
    final AddAccountFragment fragment;

    AddAccountNameFocusListener(AddAccountFragment addAccountFragment) {
        this.fragment = addAccountFragment;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (!(hasFocus || this.fragment.staffAccountInput.getText().toString().equals("") || this.fragment.staffAccountInput.length() >= 6)) {
            this.fragment.showToast("账户长度不能小于6位");
        }
    }
}

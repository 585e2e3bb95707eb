/*
 * On losing focus, toasts a too-short warning when the password field holds one to five
 * characters. An empty field or one of six or more passes, so "abc" warns and "abcdef" does not.
 */
package com.ixrelio.www.fragment;

import android.view.View;
import android.widget.EditText;

class AddAccountPasswordFocusListener implements View.OnFocusChangeListener {
    final EditText editText;
    final AddAccountFragment fragment;

    AddAccountPasswordFocusListener(AddAccountFragment addAccountFragment, EditText editText) {
        this.fragment = addAccountFragment;
        this.editText = editText;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && this.editText.length() > 0 && this.editText.length() < 6) {
            this.fragment.showToast("密码过于简短,请重新输入!");
        }
    }
}

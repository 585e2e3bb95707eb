/*
 * Checks the email field when it loses focus. It toasts a format warning only if the trimmed text
 * is not empty and fails the shared email check. An empty field passes, and gaining focus does
 * nothing.
 */
package com.ixrelio.www.fragment;

import android.view.View;
import android.widget.EditText;

import com.ixrelio.www.api.AppSettings;

class AddAccountEmailFocusListener implements View.OnFocusChangeListener {
    final EditText editText;
    final AddAccountFragment fragment;

    AddAccountEmailFocusListener(AddAccountFragment addAccountFragment, EditText editText) {
        this.fragment = addAccountFragment;
        this.editText = editText;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String email = this.editText.getText().toString().trim();
            if (email.length() != 0 && !AppSettings.getInstance().isEmail(email)) {
                this.fragment.showToast("请输入正确格式的邮箱地址!");
            }
        }
    }
}

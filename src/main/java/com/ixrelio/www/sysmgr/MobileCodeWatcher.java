/*
 * Enables checkButton only while the trimmed code has exactly 6 characters and the trimmed phone
 * exactly 11, reading both fields on each edit.
 */
package com.ixrelio.www.sysmgr;

import android.text.Editable;
import android.text.TextWatcher;

// 验证手机号 验证码变化监听
class MobileCodeWatcher implements TextWatcher {

    final MobileCheckFragment fragment;

    MobileCodeWatcher(MobileCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = fragment.phoneEdit.getText().toString().trim();
        String code = fragment.codeEdit.getText().toString().trim();
        // Example: an 11-character phone plus code "12345" disables; typing a sixth digit enables;
        // trailing spaces do not count because of trim().
        if (code.length() == 6 && phone.length() == 11) {
            fragment.checkButton.setEnabled(true);
        } else {
            fragment.checkButton.setEnabled(false);
        }
    }
}

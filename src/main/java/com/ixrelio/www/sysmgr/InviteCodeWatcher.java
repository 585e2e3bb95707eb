/*
 * Enables checkButton only when the trimmed code is exactly 6 characters and the trimmed phone
 * exactly 11, re-evaluated after every edit.
 */
package com.ixrelio.www.sysmgr;

import android.text.Editable;
import android.text.TextWatcher;

// 手机号 验证码输入监听
class InviteCodeWatcher implements TextWatcher {

    final MobileCheckWithInviteCodeFragment fragment;

    InviteCodeWatcher(MobileCheckWithInviteCodeFragment fragment) {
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
        // Both fields are read fresh, so the result is right whichever field changed; e.g. an
        // 11-character phone with a 5-character code disables, and typing a sixth code character
        // enables.
        if (code.length() == 6 && phone.length() == 11) {
            fragment.checkButton.setEnabled(true);
        } else {
            fragment.checkButton.setEnabled(false);
        }
    }

}

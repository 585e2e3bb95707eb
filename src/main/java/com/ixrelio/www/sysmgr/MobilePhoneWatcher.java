/*
 * Reacts to every phone edit: any text shows the clear button, exactly 11 trimmed characters show
 * a checking message and call fragment.checkMobile, and any other length hides the message and
 * disables both action buttons.
 */
package com.ixrelio.www.sysmgr;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

// 验证手机号 手机号变化监听
class MobilePhoneWatcher implements TextWatcher {

    final MobileCheckFragment fragment;

    MobilePhoneWatcher(MobileCheckFragment fragment) {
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
        if (phone.length() > 0) {
            fragment.clearButton.setVisibility(View.VISIBLE);
            if (phone.length() == 11) {
                fragment.resultText.setVisibility(View.VISIBLE);
                fragment.resultText.setText("检测手机号是否已经注册...");
                // This branch leaves checkButton and submitButton as they are; each edit that
                // leaves the text at 11 characters, such as replacing one digit, starts another
                // check.
                fragment.checkMobile(phone);
            } else {
                fragment.checkButton.setEnabled(false);
                fragment.submitButton.setEnabled(false);
                fragment.resultText.setVisibility(View.GONE);
            }
        } else {
            fragment.checkButton.setEnabled(false);
            fragment.submitButton.setEnabled(false);
            fragment.resultText.setVisibility(View.GONE);
            fragment.clearButton.setVisibility(View.INVISIBLE);
        }
    }
}

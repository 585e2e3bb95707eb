/*
 * Watches the phone field on the WeiXin info form and, after each edit, starts a registration
 * check once the trimmed input is exactly 11 characters long; any other length disables the
 * send-code button and hides the hint.
 */
package com.ixrelio.www.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneNumberWatcher implements TextWatcher {
    PhoneNumberWatcher(WeiXinInfoCompleteFragment f) {
        fragment = f;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The field is read directly and trimmed, so spaces at either end don't count toward the
        // 11.
        String phone = fragment.phoneInput.getText().toString().trim();
        if (phone.length() > 0) {
            // Exactly 11 shows the checking hint and starts the check; a length such as 10 or 12
            // falls through to the disabled state.
            if (phone.length() == 11) {
                fragment.hintText.setVisibility(View.VISIBLE);
                fragment.hintText.setText("检测手机号是否已经注册...");
                fragment.checkPhoneRegistered(phone);
            }
            else {
                fragment.sendCodeButton.setEnabled(false);
                fragment.hintText.setVisibility(View.GONE);
            }
        }
        else {
            fragment.sendCodeButton.setEnabled(false);
            fragment.hintText.setVisibility(View.GONE);
        }
    }

    final WeiXinInfoCompleteFragment fragment;

}

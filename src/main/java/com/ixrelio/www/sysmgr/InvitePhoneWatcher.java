/*
 * Keeps the clear button and both action buttons in step with the trimmed phone text: any text
 * shows the clear button, 11 characters enable submitButton unless a countdown is running, and
 * every other length disables both buttons.
 */
package com.ixrelio.www.sysmgr;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

// 手机号格式改变监听
class InvitePhoneWatcher implements TextWatcher {

    final MobileCheckWithInviteCodeFragment fragment;

    InvitePhoneWatcher(MobileCheckWithInviteCodeFragment fragment) {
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
            fragment.clearPhoneButton.setVisibility(View.VISIBLE);
            if (phone.length() == 11) {
                // fragment.submitting is true while InviteCountdownRunnable ticks, so reaching 11
                // characters mid-countdown does not re-enable the send button.
                if (!fragment.submitting) {
                    fragment.submitButton.setEnabled(true);
                }
            } else {
                fragment.checkButton.setEnabled(false);
                fragment.submitButton.setEnabled(false);
            }
        } else {
            fragment.checkButton.setEnabled(false);
            fragment.submitButton.setEnabled(false);
            fragment.clearPhoneButton.setVisibility(View.INVISIBLE);
        }
    }
}

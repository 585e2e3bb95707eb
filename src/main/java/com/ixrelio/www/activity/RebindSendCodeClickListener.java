/*
 * Click handler on the get-code button that asks ReBindPhoneActivity to send a verification code
 * through sendVerifyCode.
 */
package com.ixrelio.www.activity;

import android.view.View;

class RebindSendCodeClickListener implements View.OnClickListener {
    final ReBindPhoneActivity activity;

    RebindSendCodeClickListener(ReBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendVerifyCode();
    }
}

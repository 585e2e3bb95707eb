/*
 * Counts down on the resend button once per second by reposting itself on the button. It restores
 * the button when the count passes zero or when the fragment's sendingCode flag is set.
 */
package com.ixrelio.www.fragment;

class VerifyCodeCountdown implements Runnable {
    final WeiXinInfoCompleteFragment fragment;
    int secondsLeft = 60;

    VerifyCodeCountdown(WeiXinInfoCompleteFragment weiXinInfoCompleteFragment) {
        this.fragment = weiXinInfoCompleteFragment;
    }

    public void run() {
        this.fragment.sendCodeButton.setText("重新发送(" + this.secondsLeft + ")");
        // Starting from 60, the label shows 60 down to 0 and then the count hits -1 and resets,
        // which is 61 ticks; this method never clears sendingCode.
        this.secondsLeft--;
        if (this.secondsLeft == -1 || this.fragment.sendingCode) {
            this.secondsLeft = 60;
            this.fragment.sendCodeButton.setEnabled(true);
            this.fragment.sendCodeButton.setText("获取验证码");
            this.fragment.sendCodeButton.removeCallbacks(this);
            return;
        }
        this.fragment.sendCodeButton.postDelayed(this, 1000);
    }
}

/*
 * Counts down the resend label on submitButton once a second by reposting itself with postDelayed,
 * and keeps fragment.submitting true while ticking so InvitePhoneWatcher does not re-enable the
 * button.
 */
package com.ixrelio.www.sysmgr;

// 验证码发送中按钮变换
class InviteCountdownRunnable implements Runnable {

    private int secondsLeft = 60;
    final MobileCheckWithInviteCodeFragment fragment;

    InviteCountdownRunnable(MobileCheckWithInviteCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.submitButton.setText("重新发送(" + (secondsLeft) + ")");
        secondsLeft--;
        // Labels run from 60 down to 0 (61 ticks) because the stop comes when the decrement
        // reaches -1; the reset to 60 below lets the same instance run again.
        if (secondsLeft != -1 && !fragment.countdownStopped) {
            fragment.submitting = true;
            fragment.submitButton.postDelayed(this, 1000);
        } else {
            secondsLeft = 60;
            fragment.submitButton.setEnabled(true);
            fragment.submitButton.setText("获取验证码");
            fragment.submitButton.removeCallbacks(this);
            fragment.submitting = false;
        }
    }

}

/*
 * Drives the resend label on fragment.submitButton until the count runs out or countdownStopped is
 * set, then restores the button.
 */
package com.ixrelio.www.sysmgr;

/**
 * Ticks once a second on submitButton.
 */
class MobileCountdownRunnable implements Runnable {

    private int secondsLeft = 60;
    final MobileCheckFragment fragment;

    MobileCountdownRunnable(MobileCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.submitButton.setText("重新发送(" + (secondsLeft) + ")");
        secondsLeft--;
        // Stops early when countdownStopped is set.
        if (secondsLeft != -1 && !fragment.countdownStopped) {
            // Reposts while the count is above -1, so labels run 60 through 0, 61 ticks in all.
            fragment.submitButton.postDelayed(this, 1000);
        } else {
            // The reset lets the same instance be posted again for a fresh run; removeCallbacks
            // drops any pending post of it.
            secondsLeft = 60;
            fragment.submitButton.setEnabled(true);
            fragment.submitButton.setText("获取验证码");
            fragment.submitButton.removeCallbacks(this);
        }
    }

}

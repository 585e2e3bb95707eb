/*
 * Ticks the resend countdown on the get-code button by reposting itself every second; it stops and
 * re-enables the button when the count reaches zero or when codeRequested is set.
 */
package com.ixrelio.www.activity;

class CountdownRunnable implements Runnable {
    final ReBindPhoneActivity activity;

    CountdownRunnable(ReBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownSeconds--;
        if (activity.countdownSeconds == 0 || activity.codeRequested) {
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setText("获取验证码");
            activity.counting = false;
        } else {
            activity.getCodeButton.setText("重新获取(" + activity.countdownSeconds + ")");
            activity.getCodeButton.postDelayed(this, 1000);
        }
    }
}

/*
 * Runnable that signs out of chat without a completion callback and then shows the login-failure
 * toast; ChatLoginCallback posts it when loading local chat data throws.
 */
package com.ixrelio.www;

import android.widget.Toast;

class LogoutToastRunnable implements Runnable {
    final ChatLoginCallback callback;

    LogoutToastRunnable(ChatLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        StoneApplication.getInstance().logout(null);
        Toast.makeText(callback.activity.getApplicationContext(), R.string.login_failure_failed, Toast.LENGTH_SHORT).show();
    }
}

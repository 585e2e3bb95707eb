/*
 * Runnable that reacts to a login error code on the UI: U_NOT_LOGIN logs the user out app-wide,
 * and any other code is translated and toasted.
 */
package com.ixrelio.www;

import com.ixrelio.www.utils.ErrorCodeMessages;

class LoginErrorRunnable implements Runnable {
    final BasicActivity activity;
    final String message;

    LoginErrorRunnable(BasicActivity basicActivity, String message) {
        this.activity = basicActivity;
        this.message = message;
    }

    @Override
    public void run() {
        // message must be non-null, since equals is called on it.
        if (message.equals("U_NOT_LOGIN")) {
            StoneApplication.getInstance().logout();
        } else {
            String errorMsg = ErrorCodeMessages.translateErrorCode(message);
            activity.toast(errorMsg);
        }
    }
}

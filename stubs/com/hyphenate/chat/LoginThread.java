// Stands in for the Hyphenate (Easemob) chat SDK: the background work of EMClient.login.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * Logs in, reports to the callback, then hands over what reached the user while away.
 */
final class LoginThread extends Thread {
    private final EMClient client;
    private final String username;
    private final String password;
    private final EMCallBack callback;

    LoginThread(EMClient client, String username, String password, EMCallBack callback) {
        this.client = client;
        this.username = username;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void run() {
        int error = client.doLogin(username, password);
        if (error != 0) {
            if (callback != null) {
                callback.onError(error, "login refused: " + error);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        client.afterLogin();
    }
}

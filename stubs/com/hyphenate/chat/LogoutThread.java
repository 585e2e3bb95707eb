// Stands in for the Hyphenate (Easemob) chat SDK: the background work of EMClient.logout.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * Logs out and reports to the callback.
 */
final class LogoutThread extends Thread {
    private final EMClient client;
    private final boolean unbindToken;
    private final EMCallBack callback;

    LogoutThread(EMClient client, boolean unbindToken, EMCallBack callback) {
        this.client = client;
        this.unbindToken = unbindToken;
        this.callback = callback;
    }

    @Override
    public void run() {
        client.logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}

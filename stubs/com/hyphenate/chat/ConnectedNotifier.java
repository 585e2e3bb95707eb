// Stands in for the Hyphenate (Easemob) chat SDK: tells a connection listener the link is up.
package com.hyphenate.chat;

import com.hyphenate.EMConnectionListener;

final class ConnectedNotifier implements Runnable {
    private final EMConnectionListener listener;

    ConnectedNotifier(EMConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConnected();
    }
}

// Stands in for the Hyphenate (Easemob) chat SDK: tells message listeners of received messages.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.List;

final class MessageNotifier implements Runnable {
    private final List<EMMessageListener> listeners;
    private final List<EMMessage> chats;
    private final List<EMMessage> commands;

    MessageNotifier(List<EMMessageListener> listeners, List<EMMessage> chats, List<EMMessage> commands) {
        this.listeners = listeners;
        this.chats = chats;
        this.commands = commands;
    }

    @Override
    public void run() {
        for (EMMessageListener listener : listeners) {
            if (!chats.isEmpty()) {
                listener.onMessageReceived(chats);
            }
            if (!commands.isEmpty()) {
                listener.onCmdMessageReceived(commands);
            }
        }
    }
}

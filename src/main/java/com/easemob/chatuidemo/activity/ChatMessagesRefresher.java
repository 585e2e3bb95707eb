package com.easemob.chatuidemo.activity;

/**
 * Shows the chat's messages again, on the UI thread.
 */
class ChatMessagesRefresher implements Runnable {
    final ChatActivity activity;

    ChatMessagesRefresher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshMessages();
    }
}

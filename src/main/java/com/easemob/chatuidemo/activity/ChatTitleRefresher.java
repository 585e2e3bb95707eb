package com.easemob.chatuidemo.activity;

/**
 * Shows the chat's title again, on the UI thread.
 */
class ChatTitleRefresher implements Runnable {
    final ChatActivity activity;

    ChatTitleRefresher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshTitle();
    }
}

/*
 * A Runnable that refreshes the chat fragment's list, so the refresh can be posted to a thread.
 */
package com.ixrelio.www.activity;

class RefreshChatListRunnable implements Runnable {

    final ChatHistoryActivity activity;

    RefreshChatListRunnable(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.chatFragment.refreshList();
    }
}

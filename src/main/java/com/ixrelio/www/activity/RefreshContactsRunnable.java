package com.ixrelio.www.activity;

/**
 * Refreshes the chat list fragment.
 */
class RefreshContactsRunnable implements Runnable {

    final ChatHistoryActivity activity;

    RefreshContactsRunnable(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.chatFragment.refreshList();
    }
}

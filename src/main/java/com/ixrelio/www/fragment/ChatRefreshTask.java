/*
 * Reloads the chat fragment's list and then ends the pull-to-refresh indicator, so the indicator
 * hides only after the data has been refreshed.
 */
package com.ixrelio.www.fragment;

class ChatRefreshTask implements Runnable {
    ChatRefreshTask(StoneChatFragment chatFragment) {
        fragment = chatFragment;
    }

    public void run() {
        fragment.refreshList();
        fragment.pullList.onRefreshComplete();
    }

    final StoneChatFragment fragment;

}

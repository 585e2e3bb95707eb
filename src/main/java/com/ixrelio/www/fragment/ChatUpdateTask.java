/*
 * Redraws the chat adapter, zeroes the unread count of the contact stored under
 * "item_new_friends", and asks the shared contact list fragment to refresh, naming the chat
 * fragment as the caller.
 */
package com.ixrelio.www.fragment;

import com.easemob.chatuidemo.domain.User;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.activity.ContactListFragment;

class ChatUpdateTask implements Runnable {
    ChatUpdateTask(StoneChatFragment chatFragment) {
        fragment = chatFragment;
    }

    public void run() {
        // The adapter may not exist yet, so the redraw is skipped when it is null.
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
        User user = (User) StoneApplication.getInstance()
                .getContactList().get("item_new_friends");
        if (user != null) {
            user.setUnreadMsgCount(0);
        }
        if (ContactListFragment.instance != null) {
            ContactListFragment.instance
                    .refresh("StoneChatFragment");
        }
    }

    final StoneChatFragment fragment;

}

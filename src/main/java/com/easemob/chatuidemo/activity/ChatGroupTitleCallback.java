package com.easemob.chatuidemo.activity;

import com.ixrelio.contentobj.HxGroupHeader;

/**
 * Shows the group's name as the chat's title once the group is known.
 */
class ChatGroupTitleCallback implements HxGroupHeader.Callback {
    final ChatActivity activity;

    ChatGroupTitleCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(HxGroupHeader.Result result) {
        if (result.success && !activity.isFinishing()) {
            activity.showGroupTitle(result.group);
        }
    }
}

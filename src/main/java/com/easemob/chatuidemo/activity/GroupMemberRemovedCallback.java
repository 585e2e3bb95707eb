package com.easemob.chatuidemo.activity;

import com.ixrelio.contentobj.HxGroupHeader;

/**
 * Result of removing a member from the members grid: the group as it now is shows again.
 */
class GroupMemberRemovedCallback implements GroupDetailsActivity.Callback {
    final GroupDetailsActivity activity;
    private String nick;

    GroupMemberRemovedCallback(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setNick(String nick) {
        this.nick = nick;
    }

    @Override
    public void onCallback(HxGroupHeader.Result result) {
        if (result.success) {
            activity.toast(nick + "已被移出群聊");
            activity.showGroup(result.group);
        } else {
            activity.onErrorResult(result.errorCode);
        }
    }
}

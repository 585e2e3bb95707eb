package com.easemob.chatuidemo.activity;

import com.easemob.chatuidemo.domain.User;
import com.ixrelio.www.api.UserListCallback;

import java.util.List;

/**
 * Shows the group's members that the server gives.
 */
class GroupMembersLoadCallback implements UserListCallback {
    final GroupDetailsActivity activity;

    GroupMembersLoadCallback(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<User> users) {
        activity.showMembers(users);
    }

    @Override
    public void onError(String message) {
        activity.toast(message);
    }
}

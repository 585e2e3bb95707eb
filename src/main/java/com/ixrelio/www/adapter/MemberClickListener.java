/*
 * Handles a tap on a group member cell. In edit mode it removes the member through
 * GroupMembersAdapter.deleteMember; otherwise it opens a chat with them. Both paths refuse the
 * current user with a toast, and removal also requires a network connection.
 */
package com.ixrelio.www.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.NetUtils;
import dortevo.framework.util.AppLog;

class MemberClickListener implements View.OnClickListener {
    final GroupMembersAdapter adapter;
    final User user;

    MemberClickListener(GroupMembersAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    public void onClick(View v) {
        if (this.adapter.editMode) {
            // Checked before the network, so tapping yourself gives this message even when
            // offline.
            if (EMClient.getInstance().getCurrentUser().equals(this.user.getUsername())) {
                this.adapter.showToast("不能删除自己");
            } else if (!NetUtils.hasNetwork(this.adapter.getContext())) {
                this.adapter.showToast("网络连接不可用，请检查网络");
            } else {
                AppLog.log("mGroup", "remove user from mGroup:" + this.user.getNick());
                this.adapter.deleteMember(this.user.getUsername(), this.user.getNick());
            }
        } else if (EMClient.getInstance().getCurrentUser().equals(this.user.getUsername())) {
            this.adapter.showToast("不能跟自己聊天");
        } else {
            // The chat screen receives the member's username as the userId extra.
            this.adapter.getContext().startActivity((new Intent(this.adapter.getContext(), ChatActivity.class)).putExtra("userId", this.user.getUsername()));
        }

    }
}

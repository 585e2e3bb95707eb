/*
 * Routes taps on the chat list. While there are unprocessed invitations, position 1 opens the
 * invitation screen and marks them read. Any other tap opens a chat with the conversation at
 * position minus one, unless that conversation has the user's own chat id, in which case a toast
 * is shown.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.hyphenate.chat.EMConversation;
import com.ixrelio.contentobj.InviteMessage;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.activity.NewFriendsMsgActivity;

import java.util.ArrayList;

class StoneChatItemClickListener implements AdapterView.OnItemClickListener {

    final StoneChatFragment fragment;

    StoneChatItemClickListener(StoneChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<InviteMessage> infos = InviteMessage.getUnProcessorMessages();
        // Position 1 is the invitation entry only while at least one unprocessed invitation
        // exists; with none, position 1 falls through to a conversation.
        if (infos.size() > 0 && position == 1) {
            // 进入申请与通知页面
            fragment.startActivity(new Intent(fragment.getActivity(), NewFriendsMsgActivity.class));
            // Every unprocessed invitation is marked read as soon as the invitation screen is
            // opened, before the list is refreshed.
            for (InviteMessage info : infos) {
                info.setRead();
            }
            fragment.refreshList();
        } else {
            // 进入聊天页面
            EMConversation conversation = (EMConversation) fragment.adapter.getItem(position - 1);
            String hxId = conversation.getUserName();
            if (hxId.equals(StoneApplication.getInstance().getHXId())) {
                Toast.makeText(fragment.getActivity(), "不能给自己发消息！", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
                // A chat room is sent as chatType 3 and any other group as chatType 2, both with
                // groupId. A one-to-one chat sends only userId.
                if (conversation.isGroup()) {
                    if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                        intent.putExtra("chatType", 3);
                        intent.putExtra("groupId", hxId);
                    } else {
                        intent.putExtra("chatType", 2);
                        intent.putExtra("groupId", hxId);
                    }
                } else {
                    intent.putExtra("userId", hxId);
                }
                fragment.startActivity(intent);
            }
        }
    }
}

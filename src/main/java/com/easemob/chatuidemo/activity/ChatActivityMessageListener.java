package com.easemob.chatuidemo.activity;

import com.easemob.applib.controller.HXSDKHelper;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Adds the messages of the open chat to its list; a message of another chat is told of by the
 * notifier.
 */
class ChatActivityMessageListener implements EMMessageListener {
    final ChatActivity activity;

    ChatActivityMessageListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        boolean forThisChat = false;
        for (EMMessage message : messages) {
            String chatId = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
            if (activity.getToChatUsername().equals(chatId)) {
                forThisChat = true;
            } else {
                HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
            }
        }
        if (forThisChat) {
            activity.runOnUiThread(new ChatMessagesRefresher(activity));
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }
}

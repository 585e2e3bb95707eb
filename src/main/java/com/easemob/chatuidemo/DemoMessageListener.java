package com.easemob.chatuidemo;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * The helper's own message listener: tells of new messages while no chat screen shows (a shown
 * one tells of them itself), and turns "EM_GROUP_CHANGE" command messages into calls of the
 * app's group event listener.
 */
class DemoMessageListener implements EMMessageListener {
    final DemoHXSDKHelper helper;

    DemoMessageListener(DemoHXSDKHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        if (helper.hasForegroundActivies()) {
            return;
        }
        for (EMMessage message : messages) {
            helper.getNotifier().onNewMsg(message);
        }
    }

    /**
     * The message_type attribute names the event; group_id, group_name, reason and the user
     * attribute of each event travel with it.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        EMGroupChangeListener listener = helper.getGroupChangeListener();
        if (listener == null) {
            return;
        }
        for (EMMessage message : messages) {
            if (!(message.getBody() instanceof EMCmdMessageBody)
                    || !"EM_GROUP_CHANGE".equals(((EMCmdMessageBody) message.getBody()).action())) {
                continue;
            }
            String type = message.getStringAttribute("message_type", "");
            String groupId = message.getStringAttribute("group_id", null);
            String groupName = message.getStringAttribute("group_name", null);
            String reason = message.getStringAttribute("reason", null);
            if ("invitation_receive".equals(type)) {
                listener.onInvitationReceived(groupId, groupName,
                        message.getStringAttribute("inviter", message.getFrom()), reason);
            } else if ("application_receive".equals(type)) {
                listener.onApplicationReceived(groupId, groupName,
                        message.getStringAttribute("applyer", message.getFrom()), reason);
            } else if ("application_accept".equals(type)) {
                listener.onApplicationAccept(groupId, groupName,
                        message.getStringAttribute("accepter", message.getFrom()));
            } else if ("application_decliner".equals(type)) {
                listener.onApplicationDeclined(groupId, groupName,
                        message.getStringAttribute("decliner", message.getFrom()), reason);
            }
        }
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

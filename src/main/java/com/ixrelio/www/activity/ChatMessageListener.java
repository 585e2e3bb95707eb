/*
 * Forwards chat SDK message events to ChatHistoryActivity. Each new message raises a notification
 * and a UI refresh. Command messages that carry a nickname or logo change update the sender's
 * contact info. Read acks, delivery acks and message changes only refresh the UI.
 */
package com.ixrelio.www.activity;

import com.easemob.applib.controller.HXSDKHelper;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

import dortevo.framework.util.AppLog;

class ChatMessageListener implements EMMessageListener {

    final ChatHistoryActivity activity;

    ChatMessageListener(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // 提示新消息
        for (EMMessage message : messages) {
            // refreshUi runs once per message, so a batch of three messages refreshes the UI three
            // times.
            HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
            // 刷新界面
            activity.refreshUi();
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            AppLog.debug("HomeActivityCMDMessage", "" + message.toString());
            EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
            final String action = cmdMsgBody.action();
            String newNickName;
            // A missing attribute throws HyphenateException, which is caught per message, so the
            // rest of the batch is still handled. Actions other than the two below are ignored.
            try {
                // Action names are compared exactly and case-sensitively, so they must match the
                // sender's strings.
                if (action.equals("UAltSelfNn")) {
                    //修改昵称
                    newNickName = message.getStringAttribute("newnickname");
                    activity.updateContactInfo(message, "nick", newNickName, true);
                } else if (action.equals("UAltSelfLogo")) {
                    //修改logo
                    String userLogo = message.getStringAttribute("newuserlogo");
                    activity.updateContactInfo(message, "avatar", userLogo, false);
                }
            }catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> messages) {
        activity.refreshUi();
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
        activity.refreshUi();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        activity.refreshUi();
    }
}

/*
 * Routes chat SDK message events to HomeActivity. Ordinary messages go to the notifier and refresh
 * the badge. Command messages can update the current user's nickname or avatar. Read, delivery and
 * change events refresh the badge.
 */
package com.ixrelio.www.activity;

import com.easemob.applib.controller.HXSDKHelper;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

import dortevo.framework.util.AppLog;

class HomeMessageListener implements EMMessageListener {
	final HomeActivity activity;

	HomeMessageListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessageReceived(List<EMMessage> messages) {
		for (EMMessage message : messages) {
			HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
			// The badge is refreshed once per message, so a batch of three messages triggers three
			// updates.
			activity.updateBadge();
		}
	}

	/**
	 * get cmd message, SDK will call this method when receive a cmd message
	 * 
	 * @param cmdMessages
	 *            list of cmd messages
	 */
	@Override
	public void onCmdMessageReceived(List<EMMessage> cmdMessages) {
		for (EMMessage message : cmdMessages) {
			AppLog.debug("HomeActivityCMDMessage", message.toString() + "");
			EMCmdMessageBody cmdBody = (EMCmdMessageBody) message.getBody();
			String action = cmdBody.action();// get action
			try {
				// Only these two action names are handled; any other command message is logged and
				// skipped.
				if (action.equals("UAltSelfNn")) {
					String s = message.getStringAttribute("newnickname");
					// Nickname changes pass true as the last argument, and avatar changes pass
					// false.
					activity.updateUserField(message, "nick", s, true);
				} else if (action.equals("UAltSelfLogo")) {
					String s = message.getStringAttribute("newuserlogo");
					activity.updateUserField(message, "avatar", s, false);
				}
			} catch (HyphenateException e) {
				// A failed attribute read is printed, and the loop moves on to the next message.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 消息已读回执
	 */
	@Override
	public void onMessageReadAckReceived(List<EMMessage> list) {
		activity.updateBadge();
	}

	@Override
	public void onMessageDeliveryAckReceived(List<EMMessage> list) {
		activity.updateBadge();
	}

	@Override
	public void onMessageChanged(EMMessage emMessage, Object o) {
		activity.updateBadge();
	}
}

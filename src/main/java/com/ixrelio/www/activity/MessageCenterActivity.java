package com.ixrelio.www.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.ixrelio.contentobj.NotifyCenterInfo;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.event.NotifyCenterUpdateEvent;
import com.ixrelio.www.utils.VerifyUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * The message center: entries for the chat history and for the stored push messages
 * (notifications with news, supply pushes, office pushes), each with its unread count.
 */
public class MessageCenterActivity extends BasicActivity {

	TextView conversationCountView;
	TextView notificationCountView;
	TextView supplyCountView;
	TextView officeCountView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);
		conversationCountView = (TextView) findViewById(R.id.tvUnreadConversation);
		notificationCountView = (TextView) findViewById(R.id.tvUnreadNotify);
		supplyCountView = (TextView) findViewById(R.id.tvUnreadSupply);
		officeCountView = (TextView) findViewById(R.id.tvUnreadOffice);

		findViewById(R.id.iv_back).setOnClickListener(new MessageCenterCloseListener(this));
		findViewById(R.id.rlConversationHistory).setOnClickListener(new MessageCenterRefreshListener(this));
		findViewById(R.id.rlNotifyHistory).setOnClickListener(new MessageCenterNotificationClickListener(this));
		findViewById(R.id.rlSupplyPushHistory).setOnClickListener(new MessageCenterSupplyClickListener(this));
		findViewById(R.id.rlOfficePushHistory).setOnClickListener(new MessageCenterOfficeClickListener(this));
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshBadges();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * A push stored or opened while this screen shows changes the counts.
	 */
	@Subscribe
	public void onEventMainThread(NotifyCenterUpdateEvent event) {
		runOnUiThread(new MessageCenterLoadTask(this));
	}

	final void refreshBadges() {
		int unreadChats = 0;
		if (isUserLogin()) {
			for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
				unreadChats += conversation.getUnreadMsgCount();
			}
		}
		showCount(conversationCountView, unreadChats);
		// Notifications and news share one entry, so their counts are added.
		showCount(notificationCountView, countUnread(NotifyCenterInfo.MESSAGE_NOTIFICATION)
				+ countUnread(NotifyCenterInfo.MESSAGE_NEWS));
		showCount(supplyCountView, countUnread(NotifyCenterInfo.MESSAGE_SUPPLY));
		showCount(officeCountView, countUnread(NotifyCenterInfo.MESSAGE_OFFICE));
	}

	private int countUnread(String messageType) {
		return new Select().from(NotifyCenterInfo.class).where("messageType=? and isRead=?", messageType, 0).count();
	}

	/**
	 * Counts above 99 are shown as "99+"; no count hides the badge.
	 */
	private void showCount(TextView view, int count) {
		if (count == 0) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
			view.setText(count > 99 ? "99+" : String.valueOf(count));
		}
	}

	final void markTypeRead(String messageType) {
		new Update(NotifyCenterInfo.class).set("isRead=?", 1).where("messageType=?", messageType).execute();
	}

	final void markTypesRead(String... messageTypes) {
		for (String messageType : messageTypes) {
			markTypeRead(messageType);
		}
	}

	/**
	 * The chat history needs a logged-in user; otherwise the login check asks for one.
	 */
	final void openChatHistory() {
		if (VerifyUtils.checkVerify(this)) {
			startActivity(new Intent(this, ChatHistoryActivity.class));
		}
	}
}

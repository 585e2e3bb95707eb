/*
 * Opens the message list for the notification type and marks both notification and news messages
 * read. It hides the notification badge right away instead of waiting for a refresh.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

class MessageCenterNotificationClickListener implements View.OnClickListener {
	final MessageCenterActivity activity;

	MessageCenterNotificationClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.getApplicationContext(), MessageListActivity.class)
				.putExtra("TYPE", "notification"));
		activity.markTypesRead("notification", "news");
		activity.notificationCountView.setVisibility(View.GONE);
	}
}

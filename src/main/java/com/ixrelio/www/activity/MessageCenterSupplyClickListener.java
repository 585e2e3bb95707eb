/*
 * Opens the message list for the supply type, marks supply messages read and hides the supply
 * badge immediately. The TYPE extra matches the string passed to markTypeRead.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

class MessageCenterSupplyClickListener implements View.OnClickListener {
	final MessageCenterActivity activity;

	MessageCenterSupplyClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.getApplicationContext(), MessageListActivity.class).putExtra("TYPE", "supply"));
		activity.markTypeRead("supply");
		activity.supplyCountView.setVisibility(View.GONE);
	}
}

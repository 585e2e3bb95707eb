/*
 * Opens the message list for the office type, marks office messages read and hides the office
 * badge at once. The TYPE extra and the read-marking use the same string.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

class MessageCenterOfficeClickListener implements View.OnClickListener {
	final MessageCenterActivity activity;

	MessageCenterOfficeClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.getApplicationContext(), MessageListActivity.class).putExtra("TYPE", "office"));
		activity.markTypeRead("office");
		activity.officeCountView.setVisibility(View.GONE);
	}
}

/*
 * Click handler that calls the message center's openChatHistory when tapped. It starts no reload
 * of its own.
 */
package com.ixrelio.www.activity;

import android.view.View;

class MessageCenterRefreshListener implements View.OnClickListener {
	final MessageCenterActivity activity;

	MessageCenterRefreshListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openChatHistory();
	}
}

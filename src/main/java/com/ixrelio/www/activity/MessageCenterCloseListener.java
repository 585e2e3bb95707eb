/*
 * Click handler that finishes the message center activity with no result set and the default
 * transition.
 */
package com.ixrelio.www.activity;

import android.view.View;

class MessageCenterCloseListener implements View.OnClickListener {
	final MessageCenterActivity activity;

	MessageCenterCloseListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

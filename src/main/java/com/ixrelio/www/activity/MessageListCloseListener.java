/*
 * Click handler that finishes the message list activity, going back to the screen below it on the
 * back stack.
 */
package com.ixrelio.www.activity;

import android.view.View;

class MessageListCloseListener implements View.OnClickListener {
	final MessageListActivity activity;

	MessageListCloseListener(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * Click handler that finishes the new friends message activity without setting any result.
 */
package com.ixrelio.www.activity;

import android.view.View;

class NewFriendsCloseListener implements View.OnClickListener {
	final NewFriendsMsgActivity activity;

	NewFriendsCloseListener(NewFriendsMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * Holds one user and removes that user from the new group selection when its view is tapped.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.easemob.chatuidemo.domain.User;

class NewGroupSelectListener implements View.OnClickListener {
	final NewGroupActivity activity;
	final User user;

	NewGroupSelectListener(NewGroupActivity activity, User user) {
		this.activity = activity;
		this.user = user;
	}

	@Override public void onClick(View v) {
		this.activity.removeSelectedUser(this.user);
	}
}

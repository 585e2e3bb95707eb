/*
 * Click handler that finishes the groups screen when its view is clicked, without setting a
 * result.
 */
package com.ixrelio.www.activity;

import android.view.View;

class CloseGroupsClickListener implements View.OnClickListener {
	final GroupsActivity activity;
	CloseGroupsClickListener(GroupsActivity groupsactivity) {
		activity = groupsactivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

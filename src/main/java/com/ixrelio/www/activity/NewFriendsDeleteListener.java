/*
 * Deletes the long-pressed message. The message is fetched before removeMessage runs, because
 * after removal the captured position would hold the next message. The list is then redrawn.
 */
package com.ixrelio.www.activity;

import android.view.View;

class NewFriendsDeleteListener implements View.OnClickListener {
	final NewFriendsLongClickListener parent;
	final int position;

	NewFriendsDeleteListener(NewFriendsLongClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		parent.adapter.getMessage(position).delete();
		parent.adapter.removeMessage(position);
		parent.adapter.notifyDataSetChanged();
	}
}

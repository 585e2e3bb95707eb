/*
 * On a long press, shows an action sheet whose handler deletes the pressed row, using the row
 * position and this listener's adapter.
 */
package com.ixrelio.www.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.www.adapter.ContactListAdapter;
import com.ixrelio.www.utils.DialogUtils;

class NewFriendsLongClickListener implements AdapterView.OnItemLongClickListener {
	final NewFriendsMsgActivity activity;
	final ContactListAdapter adapter;

	NewFriendsLongClickListener(NewFriendsMsgActivity activity, ContactListAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		DialogUtils.getInstance().showActionSheet(this.activity, new NewFriendsDeleteListener(this, position));
		// Returning false leaves the long press unconsumed, so a normal item click can still
		// follow it.
		return false;
	}
}

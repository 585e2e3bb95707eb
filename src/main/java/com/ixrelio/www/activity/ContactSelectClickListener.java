/*
 * Per-row click handler that makes its captured position the activity's selected index, then
 * refreshes the adapter so the selection marking redraws.
 */
package com.ixrelio.www.activity;

import android.view.View;

class ContactSelectClickListener implements View.OnClickListener {
	final ContactListAdapter adapter;
	final int position;

	ContactSelectClickListener(ContactListAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	@Override
	public void onClick(View view) {
		adapter.activity.selectedIndex = position;
		adapter.activity.adapter.notifyDataSetChanged();
	}
}

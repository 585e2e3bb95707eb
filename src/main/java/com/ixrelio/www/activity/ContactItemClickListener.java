/*
 * Makes the tapped row the activity's selected index and refreshes the list, so getView redraws
 * which row's action view is marked selected.
 */
package com.ixrelio.www.activity;

import android.view.View;
import android.widget.AdapterView;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final ContactActivity activity;

	ContactItemClickListener(ContactActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	    long id) {
		activity.selectedIndex = position;
		activity.adapter.notifyDataSetChanged();
	}
}

/*
 * Clear button handler that empties the activity's search box by setting its text to the empty
 * string.
 */
package com.ixrelio.www.activity;

import android.view.View;

class NewGroupClearListener implements View.OnClickListener {
	final NewGroupActivity activity;

	NewGroupClearListener(NewGroupActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		this.activity.searchBox.setText("");
	}
}

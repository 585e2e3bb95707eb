/*
 * After every edit, shows the clear button only while the search box has text, and passes the new
 * text to the contact adapter's filter to narrow the list.
 */
package com.ixrelio.www.activity;

import android.text.Editable;
import android.view.View;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class NewGroupSearchWatcher extends SimpleTextWatcher {
	final NewGroupActivity activity;
	final View clearButton;

	NewGroupSearchWatcher(NewGroupActivity activity, View clearButton) {
		this.activity = activity;
		this.clearButton = clearButton;
	}

	@Override public void afterTextChanged(Editable s) {
		this.clearButton.setVisibility(this.activity.searchBox.length() > 0 ? View.VISIBLE : View.INVISIBLE);
		this.activity.contactAdapter.getFilter().filter(s);
	}
}

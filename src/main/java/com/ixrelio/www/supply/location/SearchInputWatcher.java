/*
 * Shows the search box's clear button only while the box holds text. The length is not trimmed, so
 * spaces alone still show the button.
 */
package com.ixrelio.www.supply.location;

import android.text.Editable;
import android.view.View;

import com.ixrelio.www.R;
import com.ixrelio.www.adapter.SimpleTextWatcher;

class SearchInputWatcher extends SimpleTextWatcher {
	final DianPingLocatActivity activity;

	SearchInputWatcher(DianPingLocatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		boolean isEmpty = activity.searchInput.length() == 0;
		activity.findViewById(R.id.searchClearButton).setVisibility(
				isEmpty ? View.GONE : View.VISIBLE);
	}

}

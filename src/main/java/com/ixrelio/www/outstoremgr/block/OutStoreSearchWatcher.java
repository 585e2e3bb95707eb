/*
 * After each edit, clearContactIcon is shown only while contactNameText holds text. The length is
 * read from contactNameText itself, not from the Editable passed in.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.Editable;
import android.view.View;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class OutStoreSearchWatcher extends
		SimpleTextWatcher {
	OutStoreSearchWatcher(final BlockOutStoreActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreActivity activity;

	@Override
	public void afterTextChanged(Editable s) {
		activity.clearContactIcon.setVisibility(activity.contactNameText
				.length() == 0 ? View.GONE : View.VISIBLE);
	}
}

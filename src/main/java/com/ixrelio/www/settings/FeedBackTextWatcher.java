/*
 * Updates the remaining-character label after every edit of the feedback text, and the other two
 * watcher hooks do nothing.
 */
package com.ixrelio.www.settings;

import android.text.Editable;
import android.text.TextWatcher;

class FeedBackTextWatcher implements TextWatcher {
	final FeedBackActivity activity;

	FeedBackTextWatcher(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The count is 150 minus the text length, so 40 typed characters shows 110.
		activity.countText.setText("还剩下"
				+ (150 - s.length()) + "个字符");
	}
}

/*
 * Debounces search input: each edit cancels any pending message 10 and reposts it 500 ms out, so
 * RefreshHandler runs performSearch only once typing pauses. Example: edits at 0, 200 and 400 ms
 * give one search near 900 ms. The clear icon shows only while there is text.
 */
package com.ixrelio.www.company;

import android.text.Editable;
import android.view.View;

import com.ixrelio.www.adapter.SimpleTextWatcher;

final class SearchTextWatcher extends SimpleTextWatcher {
	final NewOfferingActivity activity;

	SearchTextWatcher(NewOfferingActivity newOfferingActivity) {
		this.activity = newOfferingActivity;
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.handler.removeMessages(10);
		activity.handler.sendEmptyMessageDelayed(10, 500);
		if (s.length() > 0) {
			activity.clearImage.setVisibility(View.VISIBLE);
		} else {
			activity.clearImage.setVisibility(View.GONE);
		}
	}
}

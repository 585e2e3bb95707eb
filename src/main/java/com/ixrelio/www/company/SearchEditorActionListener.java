/*
 * Hides NewOfferingActivity's search input when the keyboard's Done action fires.
 */
package com.ixrelio.www.company;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final NewOfferingActivity activity;

	SearchEditorActionListener(NewOfferingActivity newOfferingActivity) {
		this.activity = newOfferingActivity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.hideSearchInput();
		}
		// Returning false leaves the event unconsumed, so the editor's default handling of the
		// action still runs.
		return false;
	}
}

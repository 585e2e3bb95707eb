/*
 * Reacts to focus changes of the search field: losing focus hides the search input, gaining it
 * calls the page function named by searchStyle.searchLabelJsMethod.
 */
package com.ixrelio.www.company;

import android.view.View;

final class SearchFocusChangeListener implements View.OnFocusChangeListener {
	final NewOfferingActivity activity;

	SearchFocusChangeListener(NewOfferingActivity newOfferingActivity) {
		this.activity = newOfferingActivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Nothing happens while webFragment is not added to the activity.
		if (activity.webFragment.isAdded()) {
			if (!hasFocus) {
				activity.hideSearchInput();
			} else {
				activity.webFragment.getWebView().loadUrl(
						"javascript:"
								+ activity.searchStyle.searchLabelJsMethod
								+ "()");
			}
		}
	}
}

/*
 * Empties the activity's search box on tap. SearchInputWatcher then hides the clear button because
 * the text is empty.
 */
package com.ixrelio.www.supply.location;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
	final DianPingLocatActivity activity;

	SearchClearClickListener(DianPingLocatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchInput.setText("");
	}

}

/*
 * Click handler that finishes the favor screen on click; the view that fired the event is not
 * used.
 */
package com.ixrelio.www.activity;

import android.view.View;

class CloseFavorClickListener implements View.OnClickListener {
	final FavorActivity activity;
	CloseFavorClickListener(FavorActivity favoractivity) {
		activity = favoractivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

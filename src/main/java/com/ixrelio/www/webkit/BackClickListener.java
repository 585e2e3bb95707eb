/*
 * Forwards a view click to the activity's back-press handling, so a title-bar button acts like the
 * system Back key.
 */
package com.ixrelio.www.webkit;

import android.app.Activity;
import android.view.View;

final class BackClickListener implements View.OnClickListener {
	
	final Activity activity;
	
	BackClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {	
		activity.onBackPressed();
	}
}

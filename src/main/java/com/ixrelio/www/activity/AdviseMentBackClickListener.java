/*
 * Back-button handler for AdviseMentActivity: a click opens HomeActivity through the activity's
 * own startActivityAndFinish helper.
 */
package com.ixrelio.www.activity;

import android.view.View;

class AdviseMentBackClickListener implements View.OnClickListener {
	final AdviseMentActivity activity;

	AdviseMentBackClickListener(AdviseMentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivityAndFinish(HomeActivity.class);
	}
}

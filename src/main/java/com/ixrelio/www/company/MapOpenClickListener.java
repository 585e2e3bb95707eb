/*
 * Opens MapReaderActivity from NewOfferingActivity on click, with the transition animation turned
 * off.
 */
package com.ixrelio.www.company;

import android.content.Intent;
import android.view.View;

import com.ixrelio.www.activity.MapReaderActivity;

final class MapOpenClickListener implements View.OnClickListener {
	final NewOfferingActivity activity;

	MapOpenClickListener(NewOfferingActivity newOfferingActivity) {
		this.activity = newOfferingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.getApplicationContext(),
				MapReaderActivity.class));
		// Zero resource IDs mean no enter or exit animation; the call has to follow startActivity
		// to apply to that launch.
		activity.overridePendingTransition(0, 0);
	}
}

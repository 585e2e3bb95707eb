/*
 * Closes the tie activity by calling finish on each click, without saving or asking first.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.view.View.OnClickListener;

class TieFinishClickListener implements OnClickListener {
	final AddPlateMaterielByTieActivity activity;

	TieFinishClickListener(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

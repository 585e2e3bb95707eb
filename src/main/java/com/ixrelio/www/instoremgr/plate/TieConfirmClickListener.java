/*
 * Calls the tie activity's save on each click of its view; the view argument is not read.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.view.View.OnClickListener;

class TieConfirmClickListener implements OnClickListener {
	final AddPlateMaterielByTieActivity activity;

	TieConfirmClickListener(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.save();
	}
}

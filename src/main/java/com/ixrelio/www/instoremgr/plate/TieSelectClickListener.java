/*
 * Calls the tie activity's openMaterialList on each click of its view; nothing from the view is
 * stored.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.view.View.OnClickListener;

class TieSelectClickListener implements OnClickListener {
	final AddPlateMaterielByTieActivity activity;

	TieSelectClickListener(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMaterialList();
	}
}

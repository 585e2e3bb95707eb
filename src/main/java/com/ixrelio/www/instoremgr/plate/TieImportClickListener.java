/*
 * Opens the add-material flow through the tie activity's openAddMaterial whenever its view is
 * clicked; nothing about the view is read.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.view.View.OnClickListener;

class TieImportClickListener implements OnClickListener {
	final AddPlateMaterielByTieActivity activity;

	TieImportClickListener(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openAddMaterial();
	}
}

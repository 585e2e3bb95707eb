/*
 * Forwards a click from whichever view it is set on to the piece activity's storage chooser,
 * keeping no state of its own.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.view.View.OnClickListener;

class PieceSaveClickListener implements OnClickListener {
	final AddPlateMaterielByPieceActivity activity;

	PieceSaveClickListener(AddPlateMaterielByPieceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showStorageChooser();
	}
}

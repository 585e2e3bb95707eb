/*
 * Opens the tie activity's image chooser through showImageChooser on each click; nothing is sent
 * from this listener.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;
import android.view.View.OnClickListener;

class TieSubmitClickListener implements OnClickListener {
	final AddPlateMaterielByTieActivity activity;

	TieSubmitClickListener(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showImageChooser();
	}
}

/*
 * Click handler that sends any click to the note activity's goBack, whatever view was clicked.
 */
package com.ixrelio.www.push;

import android.view.View;
import android.view.View.OnClickListener;

class NoteItemBackClickListener implements OnClickListener {
	final SupplyAndDemmandNoteItemActivity activity;

	NoteItemBackClickListener(SupplyAndDemmandNoteItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}

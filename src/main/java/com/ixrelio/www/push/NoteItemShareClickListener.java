/*
 * Click handler that calls the note activity's shareNote on any click, whatever view was clicked.
 */
package com.ixrelio.www.push;

import android.view.View;
import android.view.View.OnClickListener;

class NoteItemShareClickListener implements OnClickListener {
	final SupplyAndDemmandNoteItemActivity activity;

	NoteItemShareClickListener(SupplyAndDemmandNoteItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareNote();
	}
}

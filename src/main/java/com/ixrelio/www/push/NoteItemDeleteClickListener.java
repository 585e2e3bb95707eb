package com.ixrelio.www.push;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixrelio.www.utils.VerifyUtils;

class NoteItemDeleteClickListener implements OnClickListener {
	final SupplyAndDemmandNoteItemActivity activity;

	NoteItemDeleteClickListener(SupplyAndDemmandNoteItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// deleteNote runs only when every verification check passes. Otherwise nothing more happens
		// here.
		if (VerifyUtils.checkVerifyList(VerifyUtils.getAllVerifyList(), activity)) {
			activity.deleteNote();
		}
	}
}

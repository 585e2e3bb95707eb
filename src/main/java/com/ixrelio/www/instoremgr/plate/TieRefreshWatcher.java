/*
 * On any edit, calls validatePieceNum and then updateTotalPrice, so the total is computed after
 * the piece number has been checked.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class TieRefreshWatcher extends SimpleTextWatcher {
	final AddPlateMaterielByTieActivity activity;

	TieRefreshWatcher(AddPlateMaterielByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.validatePieceNum();
		activity.updateTotalPrice();
	}
}

/*
 * On every edit of the field it watches, checks the piece count and then recalculates the area, in
 * that order.
 */
package com.ixrelio.www.outstoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class RecalcWatcher extends SimpleTextWatcher {
	final AddProccessPlateActivity activity;

	RecalcWatcher(AddProccessPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.checkPieceCount();
		activity.recalculateArea();
	}
}

/*
 * Turns a long press on a fee row into a delete confirmation.
 */
package com.ixrelio.www.fragment;

import android.view.View;
import android.widget.AdapterView;

class FeeItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final BlockProccessFeeFragment fragment;

	FeeItemLongClickListener(BlockProccessFeeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Shifts the adapter-view position down by one, so a press at position 3 asks about index
		// 2; returning true consumes the long press.
		fragment.confirmDeleteFee(position - 1);
		return true;
	}
}

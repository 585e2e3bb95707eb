package com.ixrelio.www.outstoremgr.block;

import android.widget.CompoundButton;

/**
 * Keeps the activity's selectedFlags and selectedBlocks maps in step with one row's checkbox.
 * Checking stores true and the block at that position; unchecking removes both entries, keyed by
 * the same list position.
 */
class ChooseInqueryCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	ChooseInqueryCheckListener(final ChooseInqueryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	private final ChooseInqueryAdapter adapter;
	private final int position;

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.activity.selectedFlags.put(position, isChecked);
			adapter.activity.selectedBlocks.put(position, adapter.activity.blockDetails
					.get(position));
		} else {
			adapter.activity.selectedFlags.remove(Integer.valueOf(position));
			adapter.activity.selectedBlocks.remove(Integer.valueOf(position));
		}
	}
}

/*
 * Mirrors one list row's checkbox into the activity's shared lockStates and selectedBlocks maps,
 * keyed by row position, so the selection outlives view recycling.
 */
package com.ixrelio.www.outstoremgr.block;

import android.widget.CompoundButton;

class BlockCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BlockListAdapter adapter;
	final int position;

	BlockCheckListener(BlockListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.activity.lockStates.put(position, isChecked);
			// The entry holds the block at this position in blockList when the box is checked.
			adapter.activity.selectedBlocks.put(position, adapter.activity.blockList.get(position));
		} else {
			// Unchecking removes both entries instead of storing false, and the adapter shows a
			// missing key as unchecked.
			adapter.activity.lockStates.remove(Integer.valueOf(position));
			adapter.activity.selectedBlocks.remove(Integer.valueOf(position));
		}
	}
}

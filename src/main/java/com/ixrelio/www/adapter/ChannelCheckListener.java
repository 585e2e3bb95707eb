/*
 * Records a switch toggle into the adapter's per-row checked list at the bound position, then
 * redraws the list so the row's title selection follows it.
 */
package com.ixrelio.www.adapter;

import android.widget.CompoundButton;

class ChannelCheckListener implements CompoundButton.OnCheckedChangeListener {
	final int position;
	final ChannelSwitchAdapter adapter;

	ChannelCheckListener(ChannelSwitchAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton view, boolean isChecked) {
		adapter.checkedStates.set(position, isChecked);
		adapter.notifyDataSetChanged();
	}
}

/*
 * Opens the option editor for the tapped row, passing the adapter-view position minus one, so
 * position 1 maps to index 0.
 */
package com.ixrelio.www.fragment;

import android.view.View;
import android.widget.AdapterView;

class OptionItemClickListener implements AdapterView.OnItemClickListener {

	final BlockProccessOptionFragment fragment;

	OptionItemClickListener(BlockProccessOptionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.openOptionEditor(position - 1);
	}
}

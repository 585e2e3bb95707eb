/*
 * Forwards a tap to the map reader fragment's refreshData to reload its results.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class MapReaderRefreshListener implements View.OnClickListener {

	final MapReaderFragment fragment;
	
	MapReaderRefreshListener(MapReaderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.refreshData();
	}

}

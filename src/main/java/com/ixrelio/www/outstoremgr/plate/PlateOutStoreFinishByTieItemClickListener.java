/*
 * Item-click listener that turns a list position into a piece index for openPieceDetail, ignoring
 * position 0.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.view.View;
import android.widget.AdapterView;

class PlateOutStoreFinishByTieItemClickListener implements AdapterView.OnItemClickListener {

	final PlateOutStoreFinishByTieActivity activity;

	PlateOutStoreFinishByTieItemClickListener(PlateOutStoreFinishByTieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions are shifted down by one: position 3 opens piece index 2, and position 0 opens
		// nothing.
		if (position != 0) {
			activity.openPieceDetail(position - 1);
		}
	}

}

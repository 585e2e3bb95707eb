/*
 * Toggles whole-tie selection for one plate row. It updates the row's icon, the item's pieceNum
 * and flag, and the activity's selectedTies map keyed by row position. It then calls
 * removeUnselectedPieces with the item.
 */
package com.ixrelio.www.activity;

import android.view.View;
import android.widget.ImageView;

import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.www.R;

class PlateSelectClickListener implements View.OnClickListener {

	final PlateListAdapter adapter;
	final StonePlateByTieTemp temp;
	final ImageView imageView;
	final int position;
	
	PlateSelectClickListener(PlateListAdapter adapter, StonePlateByTieTemp temp, ImageView selectView,
	    int pos) {
		this.adapter = adapter;
		this.temp = temp;
		imageView = selectView;
		position = pos;
	}
	
	@Override
	public void onClick(View view) {
		// Deselecting sets pieceNum to the full count, so the adapter's partial count (total minus
		// pieceNum) becomes zero. Selecting resets pieceNum to 0.
		if (temp.isSelectForTie()) {
			imageView.setImageResource(R.drawable.ic_all_no_chosen);
			temp.setPieceNum(temp.getMaterielNum());
			temp.setSelectForTie(false);
			adapter.activity.selectedTies.remove(Integer.valueOf(position));
		} else {
			imageView.setImageResource(R.drawable.ic_all_chosen);
			temp.setPieceNum(0);
			temp.setSelectForTie(true);
			adapter.activity.selectedTies.put(position, temp);
			adapter.activity.adapter.notifyDataSetChanged();
		}

		// Runs in both branches, after the flags and map have changed.
		adapter.activity.removeUnselectedPieces(temp);
	}
}

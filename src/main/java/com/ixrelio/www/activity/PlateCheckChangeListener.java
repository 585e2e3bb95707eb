/*
 * Toggles one plate piece's selection when its row checkbox changes: the piece's select flag is
 * flipped, and the activity's selectedPieces map gains or loses the entry keyed by the row
 * position.
 */
package com.ixrelio.www.activity;

import android.widget.CompoundButton;

import com.ixrelio.contentobj.StonePlateByPieceTemp;

class PlateCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PlatePieceListAdapter adapter;
    final StonePlateByPieceTemp temp;
    final int position;

    PlateCheckChangeListener(PlatePieceListAdapter adapter, StonePlateByPieceTemp temp, int position) {
        this.adapter = adapter;
        this.temp = temp;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The branch is chosen from the piece's stored flag rather than from isChecked; removal
        // uses the boxed position, the same key that put stores under.
        if (temp.isSelect()) {
            adapter.holder.checkBox.setSelected(false);
            temp.setSelect(false);
            adapter.activity.selectedPieces.remove(Integer.valueOf(position));

        } else {
            adapter.holder.checkBox.setSelected(true);
            temp.setSelect(true);
            adapter.activity.selectedPieces.put(position, adapter.activity.pieces.get(position));
        }
    }
}

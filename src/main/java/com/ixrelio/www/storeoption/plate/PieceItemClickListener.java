/*
 * Opens the detail screen for a tapped piece after storing its index, which is one less than the
 * list position because of the header row.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;
import android.widget.AdapterView;

class PieceItemClickListener implements AdapterView.OnItemClickListener {

    final PlateListByPieceActivity activity;

    PieceItemClickListener(PlateListByPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 头部的位置被占位
        activity.pieceIndex = position - 1;
        // The stored pieceIndex is also what PieceMoveClickListener reads later.
        activity.openPieceDetail(activity.pieceIndex);
    }
}

/*
 * On a long press, stores the pressed piece's index and shows the popup at that row. The index is
 * one less than the list position because of the header.
 */
package com.ixrelio.www.storeoption.plate;

import android.view.View;
import android.widget.AdapterView;

class PieceItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final PlateListByPieceActivity activity;

    PieceItemLongClickListener(PlateListByPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        // 头部的位置被占位
        activity.pieceIndex = position - 1;
        activity.showPopup(view);
        // Returning true consumes the long press, so no ordinary item click follows.
        return true;
    }
}

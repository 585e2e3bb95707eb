/*
 * Starts PlateMoveActivity for the piece selected by pieceIndex, with move_type 1 and the piece
 * itself as extras.
 */
package com.ixrelio.www.storeoption.plate;

import android.content.Intent;
import android.view.View;

class PieceMoveClickListener implements View.OnClickListener {

    final PlateListByPieceActivity activity;

    PieceMoveClickListener(PlateListByPieceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PlateMoveActivity.class);
        intent.putExtra("move_type", 1);
        // This relies on pieceIndex having been set beforehand by the item click or long-press
        // listener.
        intent.putExtra("plate_piece_data", activity.pieceAdapter.getPiece(activity.pieceIndex));
        activity.startActivity(intent);
    }
}

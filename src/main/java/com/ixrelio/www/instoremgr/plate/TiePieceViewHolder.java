package com.ixrelio.www.instoremgr.plate;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of one piece in PlateDetailListAdapter, found once and kept in the row's tag.
 */
class TiePieceViewHolder {
    final PlateMaterielDetailByTieActivity activity;
    final TextView materialNameView;
    final TextView materielTypeView;
    final TextView tieIdView;
    final TextView statusView;
    final TextView pieceIdView;
    final TextView areaView;
    final ImageView pieceImageView;

    TiePieceViewHolder(PlateMaterielDetailByTieActivity activity, TextView materialNameView, TextView materielTypeView,
            TextView tieIdView, TextView statusView, TextView pieceIdView, TextView areaView, ImageView pieceImageView) {
        this.activity = activity;
        this.materialNameView = materialNameView;
        this.materielTypeView = materielTypeView;
        this.tieIdView = tieIdView;
        this.statusView = statusView;
        this.pieceIdView = pieceIdView;
        this.areaView = areaView;
        this.pieceImageView = pieceImageView;
    }
}

package com.ixrelio.www.outstoremgr.plate;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of one piece in PlateOutStoreFinishByTieAdapter, found once and kept in the row's tag.
 */
class PlateOutStoreFinishByTieViewHolder {
    final PlateOutStoreFinishByTieActivity activity;
    final TextView nameText;
    final TextView typeText;
    final TextView tieIdText;
    final TextView statusText;
    final TextView areaText;
    final TextView pieceIdText;
    final ImageView logoImage;

    PlateOutStoreFinishByTieViewHolder(PlateOutStoreFinishByTieActivity activity, TextView nameText, TextView typeText,
            TextView tieIdText, TextView statusText, TextView areaText, TextView pieceIdText, ImageView logoImage) {
        this.activity = activity;
        this.nameText = nameText;
        this.typeText = typeText;
        this.tieIdText = tieIdText;
        this.statusText = statusText;
        this.areaText = areaText;
        this.pieceIdText = pieceIdText;
        this.logoImage = logoImage;
    }
}

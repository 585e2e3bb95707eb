package com.ixrelio.www.fragment;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views for one piece row of the tie-move list; badgeView is the row's arrow image.
 */
class PieceViewHolder {
    final MoveTiePlateFragment fragment;
    TextView pieceIdView;
    TextView locationView;
    CheckBox checkBox;
    ImageView badgeView;
    ImageView photoView;

    PieceViewHolder(MoveTiePlateFragment fragment, TextView pieceIdView, TextView locationView,
            CheckBox checkBox, ImageView arrowImage, ImageView photoImage) {
        this.fragment = fragment;
        this.pieceIdView = pieceIdView;
        this.locationView = locationView;
        this.checkBox = checkBox;
        this.badgeView = arrowImage;
        this.photoView = photoImage;
    }
}

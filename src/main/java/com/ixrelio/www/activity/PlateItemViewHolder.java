/*
 * Caches one plate row's four text views and its checkbox so PlatePieceListAdapter can rebind
 * recycled rows without repeating findViewById.
 */
package com.ixrelio.www.activity;

import android.widget.CheckBox;
import android.widget.TextView;

class PlateItemViewHolder {
    final PlateSelectByInquiryActivity activity;
    TextView pieceIdView;
    TextView storageView;
    TextView areaView;
    TextView sizeView;
    CheckBox checkBox;

    PlateItemViewHolder(PlateSelectByInquiryActivity activity) {
        this.activity = activity;
    }
}

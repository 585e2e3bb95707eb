/*
 * Caches a fee row's name and icon views, so recycled rows skip the view lookups.
 */
package com.ixrelio.www.basicdata.fee;

import android.widget.ImageView;
import android.widget.TextView;

class FeeViewHolder {
    TextView nameView;
    ImageView iconView;
    final FeeActivity activity;

    FeeViewHolder(FeeActivity activity) {
        this.activity = activity;
    }
}

package com.preference.stoneview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds one header view of a WrapRecyclerView.
 */
class HeaderViewHolder extends RecyclerView.ViewHolder {

    HeaderViewHolder(View itemView) {
        super(itemView);
    }
}

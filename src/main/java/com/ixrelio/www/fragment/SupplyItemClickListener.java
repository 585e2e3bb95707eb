package com.ixrelio.www.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Opens the note at the holder's position when its row is clicked.
 */
class SupplyItemClickListener implements View.OnClickListener {
    SupplyItemClickListener(SupplyFavorAdapter supplyFavorAdapter, RecyclerView.ViewHolder holder) {
        this.adapter = supplyFavorAdapter;
        this.holder = holder;
    }

    public void onClick(View v) {
        // The position is read on each click rather than stored, so it follows the row after
        // changes to the list.
        adapter.openNote(holder.getAdapterPosition());
    }

    final SupplyFavorAdapter adapter;
    final RecyclerView.ViewHolder holder;

}

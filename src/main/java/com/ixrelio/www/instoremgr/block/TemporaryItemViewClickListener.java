/*
 * Handles a row click by passing the holder and its current adapter position to the adapter's
 * actionListener, when one is set. getAdapterPosition can return NO_POSITION if the holder is no
 * longer bound.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class TemporaryItemViewClickListener implements View.OnClickListener {
    final TemporaryItemAdapter adapter;
    final TemporaryItemViewHolder holder;

    TemporaryItemViewClickListener(TemporaryItemAdapter adapter, TemporaryItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onItemAction(holder, holder.getAdapterPosition());
        }
    }
}

/*
 * Handles a thumbnail click by passing the thumbnail view and current position to the adapter's
 * clickListener, when one is set. The position is read at click time, so it follows moves made
 * after binding.
 */
package com.ixrelio.www.instoremgr.block;

import android.view.View;

class TemporaryItemActionClickListener implements View.OnClickListener {
    final TemporaryItemAdapter adapter;
    final TemporaryItemViewHolder holder;

    TemporaryItemActionClickListener(TemporaryItemAdapter adapter, TemporaryItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemViewClick(holder.thumbnailView, holder.getAdapterPosition());
        }
    }
}

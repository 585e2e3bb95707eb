package com.preference.stoneview;

import android.support.v7.widget.RecyclerView;

/**
 * Passes the changes of the app's adapter on to the header wrapper, moved past the headers.
 */
class HeaderDataObserver extends RecyclerView.AdapterDataObserver {

    final HeaderWrapAdapter wrapper;

    HeaderDataObserver(HeaderWrapAdapter wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onChanged() {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        wrapper.notifyItemRangeChanged(positionStart + wrapper.headerCount(), itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        wrapper.notifyItemRangeChanged(positionStart + wrapper.headerCount(), itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        wrapper.notifyItemRangeInserted(positionStart + wrapper.headerCount(), itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        wrapper.notifyItemRangeRemoved(positionStart + wrapper.headerCount(), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        for (int i = 0; i < itemCount; i++) {
            wrapper.notifyItemMoved(fromPosition + wrapper.headerCount() + i,
                    toPosition + wrapper.headerCount() + i);
        }
    }
}

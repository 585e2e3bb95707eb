package com.ixrelio.www.supply;

import android.widget.AbsListView;

/**
 * Recomputes the supply list's scroll offset, and with it the avatar's scale, on every scroll.
 */
class NotesScrollListener implements AbsListView.OnScrollListener {
    final SupplyNotesActivity activity;

    NotesScrollListener(SupplyNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.computeScrollOffset();
    }
}

package com.ixrelio.www.supply;

import android.widget.AbsListView;

/**
 * Recomputes the purchase list's scroll offset, and with it the avatar's scale, on every scroll.
 */
class PurchaseScrollListener implements AbsListView.OnScrollListener {
    final PurchaseNotesActivity activity;

    PurchaseScrollListener(PurchaseNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.updateScrollPosition();
    }
}

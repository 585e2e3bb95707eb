package com.ixrelio.www.fragment;

import android.widget.AbsListView;

/**
 * Recomputes the home list's scroll offset, and with it the title bar's fade, on every scroll.
 */
class HomeListScrollListener implements AbsListView.OnScrollListener {
    final HomeFragment fragment;

    HomeListScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        fragment.updateScrollOffset();
    }
}

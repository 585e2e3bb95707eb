/*
 * Implements the swipe layout's OnRefreshListener, so a pull-to-refresh gesture calls the
 * fragment's refresh().
 */
package com.ixrelio.www.supply;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

class LoadMoreListener implements OnRefreshListener {
    final SupplyInfoFragment fragment;

    LoadMoreListener(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onRefresh() {
        this.fragment.refresh();
    }
}

package com.ixrelio.www.supply;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

/**
 * Load-more hook that fetches the next page of the supply list.
 */
class RefreshListener implements OnLoadMoreListener {
    final SupplyInfoFragment fragment;

    RefreshListener(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadMore() {
        this.fragment.loadMore();
    }
}

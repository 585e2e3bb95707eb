package com.ixrelio.www.supply;

import com.aspsine.swipetoloadlayout.b_2;

/**
 * Load-more hook that fetches the next page.
 */
class LoadMoreListener implements b_2 {
    final SupplyInfoFragment fragment;

    LoadMoreListener(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void a() {
        this.fragment.loadMore();
    }
}

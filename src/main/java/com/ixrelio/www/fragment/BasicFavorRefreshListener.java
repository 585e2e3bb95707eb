/*
 * Passes a pull-to-refresh from the swipe layout to the fragment's requestFirstPage, so refresh
 * and first-page loading share one path.
 */
package com.ixrelio.www.fragment;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

class BasicFavorRefreshListener implements OnRefreshListener {
    final BasicFavorFragment fragment;

    BasicFavorRefreshListener(BasicFavorFragment basicFavorFragment) {
        this.fragment = basicFavorFragment;
    }

    public void onRefresh() {
        this.fragment.requestFirstPage();
    }
}

/*
 * Passes the swipe layout's load-more callback straight to the fragment's loadMore, adding no
 * checks or state of its own.
 */
package com.ixrelio.www.fragment;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

class BasicFavorLoadMoreListener implements OnLoadMoreListener {
    final BasicFavorFragment fragment;

    BasicFavorLoadMoreListener(BasicFavorFragment basicFavorFragment) {
        this.fragment = basicFavorFragment;
    }

    public void onLoadMore() {
        this.fragment.loadMore();
    }
}

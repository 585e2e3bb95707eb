// Stand-in for aspsine swipe-to-load (com.aspsine.swipetoloadlayout.OnLoadMoreListener): told when a
// pull up at the end starts loading more.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}

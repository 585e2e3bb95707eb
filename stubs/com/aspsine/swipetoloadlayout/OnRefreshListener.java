// Stand-in for aspsine swipe-to-load (com.aspsine.swipetoloadlayout.OnRefreshListener): told when a
// pull down starts a refresh.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}

/*
 * Hides a shadow view once a list is scrolled so that its last row is on screen, and shows the
 * shadow again otherwise.
 */
package com.ixrelio.www.basicdata.store;

import android.view.View;
import android.widget.AbsListView;

class ScrollVisibilityListener implements AbsListView.OnScrollListener {
	final StorehouseActivity activity;

	View targetView;
	
	public ScrollVisibilityListener(StorehouseActivity activity, View view) {
		this.activity = activity;
		targetView = view;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The sum equals the total once the last row is at least partly visible. For example, with
		// 10 rows, first 6 and 4 visible, the shadow is hidden. An empty list (0+0==0) also hides
		// it.
		targetView.setVisibility(firstVisibleItem + visibleItemCount == totalItemCount ? View.GONE : View.VISIBLE); // 判断是否滑动到底部
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

}

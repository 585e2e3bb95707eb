/*
 * Hides the home top bar while scrolling and shows it again when scrolling stops. If the list
 * stopped at its bottom, the bar stays hidden.
 */
package com.ixrelio.www.fragment;

import com.preference.stoneview.ScrollStateListener;

class HomeScrollListener implements ScrollStateListener {

	final HomeFragment fragment;
	
	HomeScrollListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStart() {
		fragment.hideTopBar();
	}

	@Override
	public void onScrollEnd(boolean reachBottom) {
		if (!reachBottom)
			fragment.showTopBar();
	}
}

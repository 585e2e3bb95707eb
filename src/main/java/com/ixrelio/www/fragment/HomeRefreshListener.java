package com.ixrelio.www.fragment;

import com.aspsine.swipetoloadlayout.b_2;

/**
 * Pull-to-refresh hook that loads the home data again with the refresh flag set.
 */
class HomeRefreshListener implements b_2 {

	final HomeFragment fragment;
	
	HomeRefreshListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void a() {
		fragment.loadData(true);
	}

}

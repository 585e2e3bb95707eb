/*
 * Turns a pull-to-refresh gesture into a reload of the home data by calling loadData with true.
 */
package com.ixrelio.www.fragment;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

class HomeRefreshListener implements OnRefreshListener {

	final HomeFragment fragment;
	
	HomeRefreshListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		fragment.loadData(true);
	}

}

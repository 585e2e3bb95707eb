/*
 * Supplies HomeActivity's three existing fragments to its pager.
 */
package com.ixrelio.www.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HomeFragmentPagerAdapter extends FragmentPagerAdapter {
	final HomeActivity activity;

	public HomeFragmentPagerAdapter(HomeActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions 0, 1 and 2 map to homeFragment, stockManagerFragment and personalFragment; any
		// other position yields null.
		Fragment fragment = null;
		if (position == 0) {
			fragment = activity.homeFragment;
		}
		if (position == 1) {
			fragment = activity.stockManagerFragment;
		}
		if (position == 2) {
			fragment = activity.personalFragment;
		}

		return fragment;
	}

	@Override
	public int getCount() {
		// Fixed at three to match the mapping in getItem.
		return 3;
	}
}

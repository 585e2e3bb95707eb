/*
 * Keeps the home tab bar in step with the pager.
 */
package com.ixrelio.www.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class HomeTabPageChangeListener implements OnPageChangeListener {
	final HomeActivity activity;

	HomeTabPageChangeListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Marks only the tab whose index equals the new page as selected, so tabViews order must
		// match page order; page 2, for example, selects tabViews entry 2.
		for (int i = 0; i < activity.tabViews.size(); i++) {
			activity.tabViews.get(i).setSelected(i == position);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
}

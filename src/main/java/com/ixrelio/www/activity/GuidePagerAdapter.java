/*
 * Pager adapter that shows GuideActivity's prebuilt pageViews, one per page, adding and removing
 * them on the activity's viewPager.
 */
package com.ixrelio.www.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {
	final GuideActivity activity;

	GuidePagerAdapter(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view itself is the page key returned to the pager, which isViewFromObject then
		// matches by identity.
		Object obj = activity.pageViews.get(position);
		activity.viewPager.addView((View) obj);
		return obj;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) activity.pageViews.get(position);
		activity.viewPager.removeView(view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		// The page count follows the list size.
		return activity.pageViews.size();
	}
}

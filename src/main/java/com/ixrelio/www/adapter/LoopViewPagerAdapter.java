/*
 * Feeds a list of top advertisements into BaseLoopPagerAdapter's endless pager and keeps a row of
 * dot indicators in step with it. setAdvertisements copies the list and refreshes. The
 * notifyDataSetChanged override rebuilds the dots before the base class pads the pages.
 * onPageChanged moves the activated state from the previous dot to the new one. Each page is an
 * ImageView that loads a resized image URL and carries a click listener holding its advertisement.
 */
package com.ixrelio.www.adapter;

import android.content.res.Resources;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrelio.contentobj.MainDataInfo.TopAdvertisingInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;
import dortevo.framework.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 能无限循环轮播的ViewPagerAdapter
 */

public class LoopViewPagerAdapter extends BaseLoopPagerAdapter {
	private final ViewGroup indicatorContainer;
	private final List<TopAdvertisingInfo> advertisements;
	/**
	 * Index of the dot currently activated; 0 before any page change.
	 */
	private int selectedIndex;

	public Object getPageItem(final int index) {
		return this.getAdvertisement(index);
	}

	public LoopViewPagerAdapter(final ViewPager viewPager, final ViewGroup indicatorContainer) {
		super(viewPager);
		this.indicatorContainer = indicatorContainer;
		this.advertisements = new ArrayList();
	}

	public void setAdvertisements(final List<TopAdvertisingInfo> advertisements) {
		this.advertisements.clear();
		this.advertisements.addAll(advertisements);
		this.notifyDataSetChanged();
	}

	private void setupIndicators() {

		// Rebuilt only for two or more ads whose count differs from the current number of dots, so
		// a refresh with the same count keeps the existing dots.
		if (this.indicatorContainer.getChildCount() != this.advertisements.size() && this.advertisements.size() > 1) {

			this.indicatorContainer.removeAllViews();
			final Resources resources = this.indicatorContainer.getResources();
			final int indicatorSize = resources.getDimensionPixelOffset(R.dimen.ad_indicator_size);
			final int indicatorMargin = resources.getDimensionPixelOffset(R.dimen.ad_indicator_margin);

			for (int i = 0; i < this.getPageCount(); ++i) {
				final ImageView indicator = new ImageView(this.indicatorContainer.getContext());
				// The int overload takes 0 to 255, so 180 is about 70% opacity.
				indicator.setAlpha(180);
				final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
				params.setMargins(indicatorMargin, 0, 0, 0);
				// 17 is Gravity.CENTER.
				params.gravity = 17;
				indicator.setLayoutParams(params);
				indicator.setImageDrawable(resources.getDrawable(R.drawable.bg_ad_indicator));
				this.indicatorContainer.addView(indicator);
			}
		}

	}

	public void notifyDataSetChanged() {
		// The dots are rebuilt for the new list before the base class repads the pages.
		this.setupIndicators();
		super.notifyDataSetChanged();
	}

	public int getPageCount() {
		return this.advertisements.size();
	}

	public TopAdvertisingInfo getAdvertisement(final int position) {
		return (TopAdvertisingInfo) this.advertisements.get(position);
	}

	public View getPageView(final int position, View convertView, final ViewGroup viewGroup) {

		final View pageView = convertView;

		// The base class calls this only for an empty slot and passes that null, so a new FIT_XY
		// ImageView is created here.
		if (pageView == null) {
			convertView = new ImageView(viewGroup.getContext());
			((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
		}

		final TopAdvertisingInfo advertisement = this.advertisements.get(position);

                // The image is requested at 1.5 times the screen width with a 5:2 ratio: a 1080px
                // screen gives 1620 by 648, since 1620/5*2 = 648.
                final int w = ScreenUtils.getScreenWidth(viewGroup.getContext());
                final int mw = w * 3 / 2;
                final int mh = mw / 5 * 2;
                final String url = "http://appapi.adimages.example/img/getimg?url=" + advertisement.adImageUrl + "&width=" + mw + "&height=" + mh + "&type=1";
                ImageLoader.with(viewGroup.getContext()).setUrl(url).centerCrop().into(((ImageView) convertView));

		// The listener gets the advertisement and the pager's ViewGroup captured at bind time.
		convertView.setOnClickListener(new TopAdvertisingClickListener(this,advertisement,viewGroup));
		return convertView;
	}

	public void onPageChanged(final int position) {
		// setActivated exists from API 11, so on older devices only the index is tracked.
		if (Build.VERSION.SDK_INT >= 11) {
			final View previous = this.indicatorContainer.getChildAt(this.selectedIndex);
			if (previous != null) {
				previous.setActivated(false);
			}
			final View current = this.indicatorContainer.getChildAt(position);
			if (current != null) {
				current.setActivated(true);
			}
		}

		this.selectedIndex = position;
	}
}

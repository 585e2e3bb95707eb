/*
 * Feeds a looping image pager with case entries. setCaseList copies the given list and calls
 * notifyDataSetChanged, which rebuilds the padded pageItems and pageViews lists kept by
 * BaseLoopPagerAdapter, refreshes the pages and moves the pager off page 0. getPageView builds
 * each page as an ImageView showing the case image, and a click opens the share screen through
 * CaseShareClickListener using the MainHomeAdapter context.
 */
package com.ixrelio.www.adapter;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrelio.contentobj.MainDataInfo;
import com.ixrelio.www.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class CasePagerAdapter extends BaseLoopPagerAdapter {
	final MainHomeAdapter owner;
	List<MainDataInfo.CaseDataInfo> caseList = new ArrayList<MainDataInfo.CaseDataInfo>();

	public CasePagerAdapter(MainHomeAdapter owner, ViewPager pager) {
		super(pager);
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public void notifyDataSetChanged() {
		int realSize = getPageCount();
		// With no cases, the existing page lists and the current page are left as they are.
		if (realSize <= 0) {
			return;
		}

		// A single case gets no padding pages, and in both branches each list is refilled only
		// when its length differs from the expected one.
		if (realSize == 1) {
			if (realSize != pageItems.size()) {
				pageItems.clear();
				pageItems.add(getCase(0));
			}
			if (realSize != pageViews.size()) {
				pageViews.clear();
				pageViews.add(null);
			}
		} else if (realSize > 1) {
			// 首尾各补一页，用于循环滚动
			if (realSize + 2 != pageItems.size()) {
				pageItems.clear();

				// With cases A, B, C the items become C, A, B, C, A, so the extra first page
				// mirrors the last case and the extra last page mirrors the first.
				pageItems.add(getCase(realSize - 1));
				for (int i = 0; i < realSize; i++) {
					pageItems.add(getCase(i));
				}
				pageItems.add(getCase(0));
			}
			if (realSize + 2 != pageViews.size()) {
				pageViews.clear();
				for (int i = 0; i < pageItems.size(); i++) {
					pageViews.add(null);
				}
			}
		}
		pendingRefreshCount = getCount();
		super.refreshPages();
		// Index 0 holds the copy of the last case, so a pager resting there is moved without
		// animation to index 1, the first real case.
		if (viewPager.getCurrentItem() == 0) {
			if (getCount() != 1) {
				viewPager.setCurrentItem(1, false);
			}
		}
	}

	public void setCaseList(List<MainDataInfo.CaseDataInfo> caseList) {
		this.caseList.clear();
		this.caseList.addAll(caseList);
		notifyDataSetChanged();
	}

	@Override
	public int getPageCount() {
		return caseList == null ? 0 : caseList.size();
	}

	@Override
	public View getPageView(int position, View convertView, ViewGroup container) {
		if (convertView == null) {
			convertView = new ImageView(container.getContext());
			((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView.setBackgroundColor(Color.parseColor("#eeeeee"));
		}
		MainDataInfo.CaseDataInfo info = caseList.get(position);
		ImageLoader.with(owner.context).setUrl(info.imageUrl).into((ImageView) convertView);

		// A fresh listener is set on every bind, so a recycled view opens the case it currently
		// shows.
		convertView.setOnClickListener(new CaseShareClickListener(this, info));
		return convertView;
	}

	@Override
	public void onPageChanged(int position) {
	}

	@Override
	public Object getPageItem(int position) {
		return getCase(position);
	}

	public MainDataInfo.CaseDataInfo getCase(int position) {
		return caseList.get(position);
	}
}

/*
 * Turns a subclass's N pages into an endless ViewPager by padding the item list with a copy of the
 * last page in front and a copy of the first page at the end, so a, b, c becomes c, a, b, c, a.
 * notifyDataSetChanged rebuilds the padded list and a matching list of views that are created on
 * demand. instantiateItem maps each padded position back to a real index for getPageView. When a
 * scroll settles on a padding slot, onPageScrollStateChanged jumps without animation to the real
 * twin. Auto-scroll reposts this Runnable on a main-thread Handler, and touches pause and resume
 * it.
 */
package com.ixrelio.www.adapter;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * ViewPager无限轮播适配器
 *
 */


public abstract class BaseLoopPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener, View.OnTouchListener, Runnable {
	protected final ViewPager viewPager;
	/**
	 * Padded items: N+2 entries when N>1, a single entry when N==1, and empty before the first
	 * refresh with data.
	 */
	protected final List pageItems;
	/**
	 * One slot per padded position, null until instantiateItem builds its view; after that the
	 * view is kept and re-added.
	 */
	protected final List<View> pageViews;
	private boolean autoScrolling;
	/**
	 * Milliseconds between auto-scroll steps.
	 */
	private int autoScrollDelay = 5000;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Number of upcoming getItemPosition calls that must answer POSITION_NONE, so the ViewPager
	 * drops and re-adds its pages after a refresh.
	 */
	protected int pendingRefreshCount;

	public BaseLoopPagerAdapter(final ViewPager viewPager) {
		this.pageItems = new ArrayList();
		this.pageViews = new LinkedList();
		this.viewPager = viewPager;
		this.viewPager.setOnTouchListener(this);
	}

	// 获取数据条数
	public abstract int getPageCount();

	// 填充View
	public abstract View getPageView(final int position, final View convertView, final ViewGroup parent);

	public abstract Object getPageItem(final int position);

	// 为Cursor指示器设置值
	public abstract void onPageChanged(final int position);

	public void notifyDataSetChanged() {

		int pageCount;
		// With zero pages nothing is touched, so the old items and views stay as they were.
		if ((pageCount = this.getPageCount()) > 0) {
			if (pageCount == 1) {
				// Each list is rebuilt only when its size no longer matches, so a refresh with the
				// same page count keeps the existing items and cached views.
				if (pageCount != this.pageItems.size()) {
					this.pageItems.clear();
					this.pageItems.add(this.getPageItem(0));
				}

				if (pageCount != this.pageViews.size()) {
					this.pageViews.clear();
					this.pageViews.add(null);
				}
			} else if (pageCount > 1) {
				int i;
				if (pageCount + 2 != this.pageItems.size()) {
					// 首尾各多放一页，用于循环滚动
					this.pageItems.clear();
					this.pageItems.add(this.getPageItem(pageCount - 1));
					for (i = 0; i < pageCount; ++i) {
						this.pageItems.add(this.getPageItem(i));
					}

					this.pageItems.add(this.getPageItem(0));
				}

				if (pageCount + 2 != this.pageViews.size()) {
					this.pageViews.clear();
					for (i = 0; i < this.pageItems.size(); ++i) {
						this.pageViews.add(null);
					}
				}
			}

			// Set before super.notifyDataSetChanged, which is what triggers the getItemPosition
			// calls that consume it.
			this.pendingRefreshCount = this.getCount();
			super.notifyDataSetChanged();
			// Position 0 is the padding copy of the last page, so a pager still on it is moved to
			// index 1, the first real page.
			if (this.viewPager.getCurrentItem() == 0 && this.getCount() != 1) {
				this.viewPager.setCurrentItem(1, false);
			}
			// Stopping first removes any queued run, so the restart leaves one pending callback
			// instead of two.
			this.stopAutoScroll();
			this.startAutoScroll();
		}
	}

	public void refreshPages() {
		super.notifyDataSetChanged();
	}

	public void startAutoScroll() {
		if (!this.autoScrolling) {
			this.scheduleAutoScroll();
			this.autoScrolling = true;
		}
	}

	public void stopAutoScroll() {
		if (this.autoScrolling) {
			this.handler.removeCallbacks(this);
			this.autoScrolling = false;
		}
	}

	/**
	 * Returning false leaves the gesture for the ViewPager to handle as usual.
	 */
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			this.stopAutoScroll();
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			this.startAutoScroll();
		}
		return false;
	}

	public final void run() {
		int currentItem;
		// Advances only from a real page (1 to size-2); from a padding slot it neither moves nor
		// reposts.
		if ((currentItem = this.viewPager.getCurrentItem()) > 0 && currentItem < this.pageItems.size() - 1) {
			// From the last real page it wraps to 1: with N=3 the size is 5, so after 3 comes 1
			// rather than the padding slot 4.
			if (currentItem + 1 == this.pageItems.size() - 1) {
				currentItem = 1;
			} else {
				++currentItem;
			}

			this.viewPager.setCurrentItem(currentItem, true);
			this.scheduleAutoScroll();
		}

	}

	private void scheduleAutoScroll() {
		this.handler.postDelayed(this, (long) this.autoScrollDelay);
	}

	/**
	 * Maps padded positions to real indices: 0 to N-1, size-1 to 0, any other p to p-1; with N=3,
	 * positions 0..4 give 2, 0, 1, 2, 0. With one page, position 0 gives N-1 = 0.
	 */
	public final Object instantiateItem(ViewGroup viewGroup, int position) {
		int pageIndex;
		if (position == 0) {
			pageIndex = this.getPageCount() - 1;
		} else {
			if (position == this.pageItems.size() - 1) {
				pageIndex = 0;
			} else {
				pageIndex = 0;
				if (position > 0) {
					if (position < this.pageItems.size() - 1) {
						pageIndex = position - 1;
					}
				}
			}

		}

		// getPageView runs once per slot, always with a null convertView; after that the cached
		// view is re-added without being rebound.
		if (this.pageViews.get(position) == null) {
			this.pageViews.set(position, this.getPageView(pageIndex, (View) this.pageViews.get(position), viewGroup));
		}

		viewGroup.addView((View) this.pageViews.get(position));
		return this.pageViews.get(position);
	}

	public final int getItemPosition(Object object) {
		int result;
		// Answers POSITION_NONE until the count set by notifyDataSetChanged runs out, then falls
		// back to the default.
		if (this.pendingRefreshCount > 0) {
			--this.pendingRefreshCount;
			result = PagerAdapter.POSITION_NONE;
		} else {
			result = super.getItemPosition(object);
		}

		return result;
	}

	public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
		viewGroup.removeView((View) object);
	}

	public final int getCount() {
		return this.pageItems.size();
	}

	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Padding slots are not reported; a real position p reaches onPageChanged as index p-1.
	 */
	public final void onPageSelected(int position) {
		if (position > 0) {
			if (position < this.pageItems.size() - 1) {
				this.onPageChanged(position - 1);
			}

		}
	}

	public final void onPageScrollStateChanged(int state) {
		// State 0 is SCROLL_STATE_IDLE. With N=3 (size 5), resting on 0 jumps to 3 and resting on
		// 4 jumps to 1; each pair shows the same page. The size check skips the single-page case.
		if (state == 0 && this.pageItems.size() > 3) {
			if (this.viewPager.getCurrentItem() == 0) {
				this.viewPager.setCurrentItem(this.pageItems.size() - 2, false);
			} else if (this.viewPager.getCurrentItem() == this.pageItems.size() - 1) {
				this.viewPager.setCurrentItem(1, false);
			}
		}
	}
}

package com.preference.stoneview;

import android.support.v4.view.ViewPager;

/**
 * Moves a PageLineIndicator's line with its ViewPager, colours the selected tab and passes the
 * changes on to the indicator's PageChangeCallback.
 */
class PageLineIndicatorPageListener implements ViewPager.OnPageChangeListener {

    final PageLineIndicator indicator;

    PageLineIndicatorPageListener(PageLineIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset);
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        indicator.resetTabColors();
        indicator.selectTabColor(position);
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}

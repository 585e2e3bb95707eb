package com.preference.stoneview;

/**
 * Hears the page changes of the ViewPager that a PageLineIndicator follows.
 */
public interface PageChangeCallback {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}

/*
 * Keeps the two tab views in step with the pager. Page 0 marks the supply tab selected, and any
 * other page marks the purchase tab.
 */
package com.ixrelio.www.supply;

import android.support.v4.view.ViewPager;

class SupplyPageListener implements ViewPager.OnPageChangeListener {
    final SupplyAndPurchaseActivity activity;

    SupplyPageListener(SupplyAndPurchaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll-state changes need no handling; only the final page selection
     * updates the tabs.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        activity.supplyTabSelected = position == 0;
        activity.supplyTab.setSelected(activity.supplyTabSelected);
        activity.purchaseTab.setSelected(!activity.supplyTabSelected);
    }

    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Keeps the two tab headers in step with the pager. When a page is selected, the first tab is
 * marked selected only for position 0 and the second only for position 1. Scroll callbacks are
 * ignored.
 */
package com.ixrelio.www.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class ChatTabPageChangeListener implements ViewPager.OnPageChangeListener{

    final ChatHistoryActivity activity;
    final View firstTab;
    final View secondTab;

    ChatTabPageChangeListener(ChatHistoryActivity activity, View firstTab, View secondTab){
        this.activity = activity;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        firstTab.setSelected(position == 0);
        secondTab.setSelected(position == 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

package com.preference.stoneview;

import android.view.View;

/**
 * A tap on a tab of a PageLineIndicator turns its ViewPager to that tab's page.
 */
class PageClickListener implements View.OnClickListener {

    final PageLineIndicator indicator;
    final int index;

    PageClickListener(PageLineIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (indicator.viewPager != null) {
            indicator.viewPager.setCurrentItem(index);
        }
    }
}

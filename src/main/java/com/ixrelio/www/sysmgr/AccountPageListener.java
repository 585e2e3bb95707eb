/*
 * Mirrors view-pager page selection onto two tab views of the owning activity, so that selecting
 * page 0 or page 1 marks only the matching tab as selected.
 */
package com.ixrelio.www.sysmgr;

import android.support.v4.view.ViewPager;

import com.ixrelio.www.R;

class AccountPageListener implements ViewPager.OnPageChangeListener {
    final AccountActivity activity;
    AccountPageListener(AccountActivity act) {
        activity = act;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 or 1 leaves both tabs unselected.
        activity.accountTab.setSelected(position == 0);
        activity.findViewById(R.id.wechat_tab).setSelected(position == 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

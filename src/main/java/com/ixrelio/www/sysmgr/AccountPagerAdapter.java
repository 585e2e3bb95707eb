/*
 * Supplies the account screen's two-page pager with fragments the activity already holds: page 0
 * is the search fragment and page 1 is the add-account fragment.
 */
package com.ixrelio.www.sysmgr;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class AccountPagerAdapter extends FragmentPagerAdapter{
    final AccountActivity activity;

    public AccountPagerAdapter(AccountActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 would return null, but getCount limits the pager to those
        // two.
        Fragment fragment = null;
        if (position == 0) {
            fragment = activity.searchFragment;
        }
        if (position == 1) {
            fragment = activity.addAccountFragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}

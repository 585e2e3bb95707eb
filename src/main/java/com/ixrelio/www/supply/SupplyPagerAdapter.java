/*
 * Supplies the pager's pages. Position 0 returns the activity's supplyFragment, and every other
 * position returns its purchaseFragment.
 */
package com.ixrelio.www.supply;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class SupplyPagerAdapter extends FragmentPagerAdapter {
    final SupplyAndPurchaseActivity activity;

    public SupplyPagerAdapter(SupplyAndPurchaseActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    /**
     * Returns the activity's existing fragments instead of creating new ones, so both must exist
     * before the pager asks for them.
     */
    public Fragment getItem(int position) {
        if (position == 0) {
            return this.activity.supplyFragment;
        }
        return this.activity.purchaseFragment;
    }

    public int getCount() {
        return 2;
    }
}

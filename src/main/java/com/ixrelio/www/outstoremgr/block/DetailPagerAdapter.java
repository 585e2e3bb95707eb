/*
 * Supplies the three pages of the block process detail pager from fragments the activity already
 * holds, so the adapter creates none itself.
 */
package com.ixrelio.www.outstoremgr.block;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class DetailPagerAdapter extends FragmentPagerAdapter {
    final BlockProccessListDetaiActivity activity;

    public DetailPagerAdapter(BlockProccessListDetaiActivity blockProccessListDetaiActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = blockProccessListDetaiActivity;
    }

    public Fragment getItem(int index) {
        // Index 0 gives the materiel fragment and 1 the option fragment; any other index falls
        // through to the fee fragment.
        return index == 0 ? this.activity.materielFragment : index == 1 ? this.activity.optionFragment : this.activity.feeFragment;
    }

    public int getCount() {
        return 3;
    }
}

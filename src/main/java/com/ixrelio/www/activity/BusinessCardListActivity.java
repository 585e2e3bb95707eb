/*
 * Hosts BusinessCardListFragment as the content of a fragment screen titled 名片夹, with the back
 * button hidden.
 */
package com.ixrelio.www.activity;

import android.support.v4.app.Fragment;

import com.ixrelio.www.BaseFragmentActivity;

public class BusinessCardListActivity extends BaseFragmentActivity {
    @Override
    protected Fragment createContentFragment() {
        return new BusinessCardListFragment();
    }

    @Override
    protected boolean isBackVisible() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "名片夹";
    }


}

/*
 * Opens the VIP command through ActivityNavigator only when VerifyUtils.checkVerify passes for the
 * current activity; otherwise this listener does nothing.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import com.ixrelio.www.utils.ActivityNavigator;
import com.ixrelio.www.utils.VerifyUtils;

/**
 * Name：VipClickListener <br/>
 */
class VipClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    VipClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (VerifyUtils.checkVerify(fragment.getActivity())) {
            ActivityNavigator.openCommand(fragment.getActivity(), "VIP");
        }
    }

}

/*
 * Animation callback that switches the account screen back from the add-account panel to the
 * account panel. It updates tab selection when the animation starts and panel visibility when it
 * ends.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;
import android.view.animation.Animation;

import com.ixrelio.www.R;

class AccountReturnAnimationListener implements Animation.AnimationListener {
    final AccountActivity activity;

    AccountReturnAnimationListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.accountTab.setSelected(true);
        activity.findViewById(R.id.add_account_tab).setSelected(false);
        // The flag marks the transition as in progress until onAnimationEnd clears it.
        activity.animationRunning = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.animationRunning = false;
        activity.accountPanel.setVisibility(View.VISIBLE);
        activity.addAccountPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

/*
 * Drives the switch from the account panel to the add-account panel: when the animation starts the
 * tab selection moves and activity.animationRunning turns true, and when it ends the flag clears
 * and the two panels trade visibility.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;
import android.view.animation.Animation;

import com.ixrelio.www.R;

class AccountAnimationListener implements Animation.AnimationListener {

    final AccountActivity activity;

    AccountAnimationListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.accountTab.setSelected(false);
        activity.findViewById(R.id.add_account_tab).setSelected(true);
        activity.animationRunning = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.animationRunning = false;
        activity.accountPanel.setVisibility(View.INVISIBLE);
        activity.addAccountPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}

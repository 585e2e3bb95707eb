/*
 * Makes AppShareActivity's share panel visible and fades it in from transparent to opaque over 350
 * ms when run.
 */
package com.ixrelio.www.activity;

import android.animation.ObjectAnimator;
import android.view.View;

class AppShareFadeInRunnable implements Runnable {

    final AppShareActivity activity;

    AppShareFadeInRunnable(AppShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The view is made visible first, because the alpha animation does nothing for the user on
        // a hidden view.
        activity.shareView.setVisibility(View.VISIBLE);
        // 动画
        ObjectAnimator anim = ObjectAnimator.ofFloat(activity.shareView, "alpha", 0f, 1f).setDuration(350);
        anim.start();
    }
}

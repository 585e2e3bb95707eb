/*
 * Slides profileCard horizontally to pendingOffsetX minus pendingOffsetY with a decelerating
 * animator, using delay as the duration and slideListener for the callbacks.
 */
package com.ixrelio.www.fragment;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

/**
 * Name：SignAnimationRunnable <br/>
 */
class SignAnimationRunnable implements Runnable {
    final PersonalFragment fragment;
    final long delay;

    SignAnimationRunnable(PersonalFragment fragment, long delay) {
        this.fragment = fragment;
        this.delay = delay;
    }

    @Override
    public void run() {
        // For example, a card measured 900 px wide and 300 px tall ends at translationX 600, the
        // same spot SignInfoResponseHandler uses for the signed state.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                fragment.profileCard, "translationX",
                fragment.pendingOffsetX - fragment.pendingOffsetY);
        animator.setDuration(delay);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(fragment.slideListener);
        animator.start();
    }

}

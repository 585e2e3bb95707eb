/*
 * Tracks the sign animation on PersonalFragment: isAnimating stays true while it runs. A completed
 * run sets canSignIn and calls scrollAfterDelay(2000, 100); a cancelled run only clears
 * isAnimating.
 */
package com.ixrelio.www.fragment;

import android.animation.Animator;

/**
 * Name：SignAnimatorListener <br/>
 */
class SignAnimatorListener implements Animator.AnimatorListener {
    final PersonalFragment fragment;

    SignAnimatorListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.isAnimating = false;
        fragment.canSignIn = true;
        fragment.scrollAfterDelay(2000, 100);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        fragment.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

/*
 * Tracks a reset animation on PersonalFragment: isAnimating stays true while it runs and turns
 * false when it ends or is cancelled. Only a finished run clears canSignIn; a cancelled run leaves
 * canSignIn as it was.
 */
package com.ixrelio.www.fragment;

import android.animation.Animator;

/**
 * Name：ResetAnimatorListener <br/>
 */
class ResetAnimatorListener implements Animator.AnimatorListener {
    final PersonalFragment fragment;

    ResetAnimatorListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.isAnimating = false;
        fragment.canSignIn = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        fragment.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

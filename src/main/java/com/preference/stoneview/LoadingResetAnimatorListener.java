package com.preference.stoneview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the shape has fallen, morphs it into the next shape and throws it up again, while the
 * loading view is on screen.
 */
class LoadingResetAnimatorListener extends AnimatorListenerAdapter {

    final LoadingView view;

    LoadingResetAnimatorListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.isShown()) {
            view.shapeView.startMorph();
            view.playShowAnimation();
        }
    }
}

package com.preference.stoneview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the shape has risen, lets it fall again, while the loading view is on screen.
 */
class LoadingHideAnimatorListener extends AnimatorListenerAdapter {

    final LoadingView view;

    LoadingHideAnimatorListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.isShown()) {
            view.playHideAnimation();
        }
    }
}

package com.preference.stoneview;

/**
 * Starts a LoadingView's cycle with the shape falling.
 */
class LoadingDismissTask implements Runnable {

    final LoadingView view;

    LoadingDismissTask(LoadingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.playHideAnimation();
    }
}

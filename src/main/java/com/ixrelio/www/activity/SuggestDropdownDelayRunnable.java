/*
 * Runs on the view's thread after the delay and opens the saved-account popup on the login screen.
 */
package com.ixrelio.www.activity;

class SuggestDropdownDelayRunnable
        implements Runnable {

    final SuggestDropdownClickListener listener;

    SuggestDropdownDelayRunnable(SuggestDropdownClickListener listener) {

        this.listener = listener;
    }

    @Override
    public void run() {

        listener.activity.showHistoryPopup();
    }
}

/*
 * Calls the activity's shareWeiboWithUrl on a separate thread once started, so the caller's thread
 * is not held.
 */
package com.ixrelio.www.activity;

class AppShareSecondTaskThread extends Thread {

    final AppShareActivity activity;

    AppShareSecondTaskThread(AppShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.shareWeiboWithUrl();
    }
}

/*
 * Calls the activity's sendWeiboMessage on a separate thread once started, so the caller's thread
 * is not held by it.
 */
package com.ixrelio.www.activity;

class AppShareFirstTaskThread extends Thread {

    final AppShareActivity activity;

    AppShareFirstTaskThread(AppShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sendWeiboMessage();
    }
}

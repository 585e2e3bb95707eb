/*
 * Background thread that runs ActiveAndroid initialization with the application context, so
 * StoneApplication.onCreate can start it and move on without waiting.
 */
package com.ixrelio.www;

import com.activeandroid.ActiveAndroid;

class ActiveAndroidInitThread extends Thread {
    final StoneApplication application;

    ActiveAndroidInitThread(StoneApplication stoneApplication) {
        this.application = stoneApplication;
    }

    @Override
    public void run() {
        ActiveAndroid.initialize(application.getApplicationContext());
    }
}

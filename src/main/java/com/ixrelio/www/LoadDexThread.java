/*
 * Worker for LoadResActivity: installs MultiDex and saves the classes2.dex digest so
 * StoneApplication.waitForDexLoad stops waiting, then after 3.5 seconds finishes the activity and
 * exits the process.
 */
package com.ixrelio.www;

import android.support.multidex.MultiDex;
import android.util.Log;

class LoadDexThread extends Thread {
    final LoadResActivity activity;

    LoadDexThread(LoadResActivity loadResActivity) {
        this.activity = loadResActivity;
    }

    @Override
    public void run() {
        try {
            MultiDex.install(activity.getApplication());
            Log.d("loadDex", "install finish");
            StoneApplication app = (StoneApplication) (activity.getApplication());
            app.saveDexSha1(activity.getApplication());
        } catch (Exception e) {
            // On failure no digest is saved, so the waiter stops only at its timeout.
            Log.e("loadDex", e.getLocalizedMessage());
        }
        try {
            Thread.sleep(3500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.finish();
        System.exit(0);
    }
}

/*
 * Runnable that shows a short toast of a string resource through the application context, so it
 * can be posted to the UI thread from other code.
 */
package com.ixrelio.www;

import android.widget.Toast;

class ToastResourceRunnable implements Runnable {
    final BasicActivity activity;
    final int resId;

    ToastResourceRunnable(BasicActivity basicActivity, int resId) {
        this.activity = basicActivity;
        this.resId = resId;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }
}

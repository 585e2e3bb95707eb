/*
 * Runnable that shows a short toast of a given text through the application context, so it can be
 * posted to the UI thread from other code.
 */
package com.ixrelio.www;

import android.widget.Toast;

class ToastStringRunnable implements Runnable {
    final BasicActivity activity;
    final String message;

    ToastStringRunnable(BasicActivity basicActivity, String message) {
        this.activity = basicActivity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}

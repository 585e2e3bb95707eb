/*
 * Runnable that hides the activity's progress dialog only if one exists and is showing, so posting
 * it when no dialog is up does nothing.
 */
package com.ixrelio.www;

class DismissProgressRunnable implements Runnable {
    final BasicActivity activity;

    DismissProgressRunnable(BasicActivity basicActivity) {
        this.activity = basicActivity;
    }

    @Override
    public void run() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}

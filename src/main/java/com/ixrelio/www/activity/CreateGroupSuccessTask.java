/*
 * Runs on the UI thread after CreateGroupTask succeeds: it closes the progress dialog, sets
 * RESULT_OK for the caller and finishes the activity.
 */
package com.ixrelio.www.activity;

import android.app.Activity;

class CreateGroupSuccessTask implements Runnable {
    final CreateGroupTask task;

    CreateGroupSuccessTask(CreateGroupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.progressDialog.dismiss();
        task.activity.setResult(Activity.RESULT_OK);
        task.activity
                .finish();
    }
}

/*
 * Runs on the UI thread after CreateGroupTask fails: it closes the progress dialog and toasts a
 * failure prefix joined with the exception's localized message.
 */
package com.ixrelio.www.activity;

import com.hyphenate.exceptions.HyphenateException;

class CreateGroupFailureTask implements Runnable {
    final CreateGroupTask task;

    final HyphenateException exception;

    CreateGroupFailureTask(CreateGroupTask task, HyphenateException exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        task.activity.progressDialog.dismiss();
        task.activity.toast(
                "创建群聊失败" + exception.getLocalizedMessage());
    }
}

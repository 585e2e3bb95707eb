/*
 * Posted to the UI thread after a contact request succeeds; it closes the task's progress dialog,
 * then shows a success toast.
 */
package com.ixrelio.www.webkit;

import dortevo.framework.util.ToastUtils;

final class AddContactSuccessToastTask implements Runnable {

    final AddContactTask task;

    AddContactSuccessToastTask(AddContactTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.progressDialog.dismiss();
        ToastUtils.show(task.jsInterationCompat.activity, "发送成功", 0);
    }
}

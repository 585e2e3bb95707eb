/*
 * Posted to the UI thread when adding a contact fails; it closes the task's progress dialog, then
 * shows a failure toast.
 */
package com.ixrelio.www.webkit;

import dortevo.framework.util.ToastUtils;

final class AddContactFailureToastTask implements Runnable {

    final AddContactTask task;

    AddContactFailureToastTask(AddContactTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.progressDialog.dismiss();
        ToastUtils.show(task.jsInterationCompat.activity, "发送失败", 0);
    }
}

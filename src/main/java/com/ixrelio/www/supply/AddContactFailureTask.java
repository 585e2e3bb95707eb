/*
 * Runs on the UI thread after a contact request fails: closes the progress dialog and shows a
 * failure toast.
 */
package com.ixrelio.www.supply;

class AddContactFailureTask implements Runnable {
    final AddContactTask task;

    AddContactFailureTask(AddContactTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        task.parent.activity.toast("发送失败");
    }
}

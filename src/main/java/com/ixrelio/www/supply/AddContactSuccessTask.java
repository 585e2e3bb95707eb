/*
 * Runs on the UI thread after a contact request succeeds: closes the progress dialog and shows a
 * success toast.
 */
package com.ixrelio.www.supply;

class AddContactSuccessTask implements Runnable {
    final AddContactTask task;

    AddContactSuccessTask(AddContactTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        task.parent.activity.toast("发送成功");
    }
}

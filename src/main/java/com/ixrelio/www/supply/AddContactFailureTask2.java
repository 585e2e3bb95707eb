package com.ixrelio.www.supply;

/**
 * Closes the progress dialog and reports a failed send.
 */
class AddContactFailureTask2 implements Runnable {
    final AddContactTask2 task;

    AddContactFailureTask2(AddContactTask2 task) {
        this.task = task;
    }

    public void run() {
        this.task.dialog.dismiss();
        this.task.listener.activity.toast("发送失败");
    }
}

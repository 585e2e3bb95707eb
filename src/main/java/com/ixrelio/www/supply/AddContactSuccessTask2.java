package com.ixrelio.www.supply;

/**
 * Closes the progress dialog and reports a successful send.
 */
class AddContactSuccessTask2 implements Runnable {
    final AddContactTask2 task;

    AddContactSuccessTask2(AddContactTask2 task) {
        this.task = task;
    }

    public void run() {
        this.task.dialog.dismiss();
        this.task.listener.activity.toast("发送成功");
    }
}

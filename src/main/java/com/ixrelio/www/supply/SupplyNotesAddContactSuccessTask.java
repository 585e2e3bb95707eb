/*
 * Runs on the UI thread after the contact request succeeds. It dismisses the progress dialog and
 * shows a success toast.
 */
package com.ixrelio.www.supply;

class SupplyNotesAddContactSuccessTask implements Runnable {
    final SupplyNotesAddContactTask task;

    SupplyNotesAddContactSuccessTask(SupplyNotesAddContactTask task) {
        this.task = task;
    }

    public void run() {
        this.task.dialog.dismiss();
        this.task.listener.activity.toast("发送成功");
    }
}

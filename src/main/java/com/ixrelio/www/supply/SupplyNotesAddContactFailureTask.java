/*
 * Runs on the UI thread after adding the contact fails. It dismisses the progress dialog and shows
 * a failure toast.
 */
package com.ixrelio.www.supply;

class SupplyNotesAddContactFailureTask implements Runnable {
    final SupplyNotesAddContactTask task;

    SupplyNotesAddContactFailureTask(SupplyNotesAddContactTask task) {
        this.task = task;
    }

    public void run() {
        this.task.dialog.dismiss();
        this.task.listener.activity.toast("发送失败");
    }
}

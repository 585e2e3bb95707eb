/*
 * Hands the owner's parsed beans list to its callback's onSuccess; ResponseParseThread posts it on
 * the UI thread.
 */
package com.ixrelio.www.utils;

class NotifySuccessRunnable implements Runnable {
    final ResponseParseThread task;

    NotifySuccessRunnable(ResponseParseThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.callback.onSuccess(task.owner.beans);
    }
}

/*
 * Runs on a worker thread. It sends an add-contact request through EMClient for the profile user's
 * Em id, then posts the success or failure runnable back to the UI thread.
 */
package com.ixrelio.www.supply;

import android.app.ProgressDialog;

import com.hyphenate.chat.EMClient;

class SupplyNotesAddContactTask implements Runnable {
    final AddContactClickListener listener;
    final ProgressDialog dialog;

    SupplyNotesAddContactTask(AddContactClickListener listener, ProgressDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    public void run() {
        try {
            // Any exception thrown here, not only network errors, leads to the failure runnable.
            EMClient.getInstance().contactManager().addContact(this.listener.activity.user.getEmUid(), "");
            // The dialog and toast must be touched on the UI thread, so the result is handed over
            // through runOnUiThread.
            this.listener.activity.runOnUiThread(new SupplyNotesAddContactSuccessTask(this));
        } catch (Exception e) {
            this.listener.activity.runOnUiThread(new SupplyNotesAddContactFailureTask(this));
        }
    }
}

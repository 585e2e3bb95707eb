/*
 * Sends a contact request for the viewed user through the chat SDK on the worker thread that runs
 * this task. It then posts the success or failure task to the activity's UI thread, where the
 * dialog is closed.
 */
package com.ixrelio.www.supply;

import android.app.ProgressDialog;

import com.hyphenate.chat.EMClient;

class AddContactTask implements Runnable {
    final SendFriendRequestListener parent;
    final ProgressDialog dialog;

    AddContactTask(SendFriendRequestListener parent, ProgressDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            EMClient.getInstance().contactManager()
                    .addContact(parent.activity.user.getEmUid(), "");
            parent.activity.runOnUiThread(new AddContactSuccessTask(this));
        } catch (Exception e) {
            // Any exception in the try block takes this path, including one thrown while reading
            // the user's chat id.
            parent.activity.runOnUiThread(new AddContactFailureTask(this));
        }
    }
}

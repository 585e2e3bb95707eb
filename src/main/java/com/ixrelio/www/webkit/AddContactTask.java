/*
 * Sends a contact request for userId through the EMClient contact manager, then posts a success or
 * failure task to the activity's UI thread; each of those dismisses progressDialog and shows a
 * toast.
 */
package com.ixrelio.www.webkit;

import android.app.ProgressDialog;

import com.hyphenate.chat.EMClient;

final class AddContactTask implements Runnable {

    final String userId;
    final JsInterationCompat jsInterationCompat;
    final ProgressDialog progressDialog;

    AddContactTask(JsInterationCompat jsInterationCompat, String userId, ProgressDialog progressDialog) {
        this.jsInterationCompat = jsInterationCompat;
        this.userId = userId;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // Any exception, checked or runtime, posts the failure task instead.
        try {
            EMClient.getInstance().contactManager().addContact(userId, "");
            jsInterationCompat.activity.runOnUiThread(new AddContactSuccessToastTask(this));
        } catch (Exception ex) {
            jsInterationCompat.activity.runOnUiThread(new AddContactFailureToastTask(this));
        }
    }
}

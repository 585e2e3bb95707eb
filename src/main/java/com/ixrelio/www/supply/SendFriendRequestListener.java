/*
 * When clicked, shows a progress dialog that a touch outside cannot close. It then starts a new
 * thread running AddContactTask, whose UI-thread follow-up closes the dialog.
 */
package com.ixrelio.www.supply;

import android.app.ProgressDialog;
import android.view.View;

class SendFriendRequestListener implements View.OnClickListener {
    final PurchaseNotesActivity activity;

    SendFriendRequestListener(PurchaseNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("发送请求中...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new AddContactTask(this, pd)).start();
    }
}

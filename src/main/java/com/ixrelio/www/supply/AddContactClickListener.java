/*
 * On click, shows a progress dialog that taps outside can't close, then starts a worker thread
 * running SupplyNotesAddContactTask, which later dismisses that dialog.
 */
package com.ixrelio.www.supply;

import android.app.ProgressDialog;
import android.view.View;

class AddContactClickListener implements View.OnClickListener {
    final SupplyNotesActivity activity;

    AddContactClickListener(SupplyNotesActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        ProgressDialog pd = new ProgressDialog(this.activity);
        pd.setMessage("发送请求中...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new SupplyNotesAddContactTask(this, pd)).start();
    }
}

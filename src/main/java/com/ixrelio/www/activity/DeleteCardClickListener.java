/*
 * Deletes a business card. It closes the action dialog, shows a progress dialog and asks the
 * server to cancel attention on the card's code. DeleteCardResponseListener handles the reply and
 * dismisses the progress dialog.
 */
package com.ixrelio.www.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.ixrelio.www.api.ServerApi;

class DeleteCardClickListener implements View.OnClickListener {

    final BusinessCardDialog cardDialog;
    final Dialog dialog;

    DeleteCardClickListener(BusinessCardDialog cardDialog, Dialog dialog) {
        this.cardDialog = cardDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        final ProgressDialog progressDialog = new ProgressDialog(this.cardDialog.fragment.getActivity());
        progressDialog.setMessage("删除名片中...");
        // Touches outside the progress dialog do not close it while the request is pending.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        ServerApi.getInstance().cancelAttention(this.cardDialog.card.cardCode, new DeleteCardResponseListener(this, progressDialog));
    }

}

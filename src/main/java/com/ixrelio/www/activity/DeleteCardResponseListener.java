/*
 * Handles the delete-card reply. The progress dialog is dismissed whatever the outcome. On success
 * a toast is shown, the card is removed from the fragment's adapter and the list is redrawn;
 * otherwise the error code goes to the activity's onErrorResult.
 */
package com.ixrelio.www.activity;

import android.app.ProgressDialog;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class DeleteCardResponseListener implements ResponseListener {

    final DeleteCardClickListener deleteClickListener;
    final ProgressDialog progressDialog;

    DeleteCardResponseListener(DeleteCardClickListener deleteClickListener, ProgressDialog progressDialog) {
        this.deleteClickListener = deleteClickListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        this.progressDialog.dismiss();
        if(responseData.success){
            this.deleteClickListener.cardDialog.fragment.showToast("删除成功");
            //已加载的列表中去除该名片
            this.deleteClickListener.cardDialog.fragment.contactAdapter.remove(this.deleteClickListener.cardDialog.card);
            this.deleteClickListener.cardDialog.fragment.contactAdapter.notifyDataSetChanged();
        }else{
            this.deleteClickListener.cardDialog.fragment.getBasicActivity().onErrorResult(responseData.errorCode);
        }
    }
}

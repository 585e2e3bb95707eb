/*
 * Handles the server reply to a create-value request. It first hides the progress view in every
 * case. On success it passes the result JSON string and the remembered default flag to
 * handleAddResponse; otherwise it passes the error to onErrorResult.
 */
package com.ixrelio.www.basicdata.dictionary;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class AddResponseCallback implements ResponseListener {

    final DataDictionaryActivity activity;
    /**
     * The default flag chosen in the dialog is captured here so handleAddResponse can decide
     * whether to store the new value as its type's default.
     */
    final boolean isdefault;

    AddResponseCallback(DataDictionaryActivity activity, boolean isdefault) {
        this.activity = activity;
        this.isdefault = isdefault;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();
        if (data.success) {
            activity.handleAddResponse(data.result, isdefault);
        } else {
            activity.onErrorResult(data.error);
        }
    }
}

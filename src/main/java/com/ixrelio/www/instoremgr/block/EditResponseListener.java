/*
 * Handles a network response for the edit screen. The progress view is hidden first in both
 * outcomes. A successful result's data then goes to handleSaveResponse, and a failure's error goes
 * to onErrorResult.
 */
package com.ixrelio.www.instoremgr.block;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class EditResponseListener implements ResponseListener {

    final BlockInStoreEditActivity activity;

    EditResponseListener(BlockInStoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData result) {
        activity.dismissProgressView();
        if (result.success) {
            activity.handleSaveResponse(result.data);
        } else {
            activity.onErrorResult(result.error);
        }
    }
}

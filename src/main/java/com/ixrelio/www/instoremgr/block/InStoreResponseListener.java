/*
 * Handles a network response for the in-store screen. The progress view is hidden first in either
 * case. Then successful data goes to handleSaveResponse, and a failure's error goes to
 * onErrorResult.
 */
package com.ixrelio.www.instoremgr.block;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class InStoreResponseListener implements ResponseListener {

    final BlockInStoreActivity owner;

    InStoreResponseListener(BlockInStoreActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ResponseData result) {
        owner.dismissProgressView();
        if (result.success) {
            owner.handleSaveResponse(result.data);
        } else {
            owner.onErrorResult(result.error);
        }
    }
}

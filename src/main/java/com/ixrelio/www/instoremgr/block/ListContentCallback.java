/*
 * Passes the raw response string of a request to the list content activity's
 * handleLockCheckResult. The error callback has an empty body.
 */
package com.ixrelio.www.instoremgr.block;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class ListContentCallback extends VolleyResponseHandler {

    final BlockInStoreListContentActivity owner;

    ListContentCallback(BlockInStoreListContentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        owner.handleLockCheckResult(response);
    }

    @Override
    public void errorMessage(ErrorResult error) {
    }
}

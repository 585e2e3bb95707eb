/*
 * Receives the detail load reply. Progress is hidden before branching, then a success passes
 * data.result to onDetailResponse and a failure passes data.error to onErrorResult, so exactly one
 * of them runs per response.
 */
package com.ixrelio.www.push;

import dortevo.framework.net.ResponseListener;
import dortevo.framework.net.ResponseData;

class BlockOutStoreListResultListener implements ResponseListener {
    final BlockOutStoreListNotifyDetailActivity activity;

    BlockOutStoreListResultListener(BlockOutStoreListNotifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData data) {
        activity.dismissProgressView();
        if (data.success) {
            activity.onDetailResponse(data.result);
        } else {
            activity.onErrorResult(data.error);
        }
    }
}

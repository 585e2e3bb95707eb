/*
 * Handles the reply to a block move request. The progress view is dismissed first in both
 * branches. On success it shows a toast, broadcasts "notification_block_data_change" with the
 * fragment's blockDetail as the "blockData" extra, and finishes the activity; on failure it hands
 * the error to the activity's error handler.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class MoveBlockResponseListener implements ResponseListener {
    final MoveBlockFragment fragment;

    MoveBlockResponseListener(MoveBlockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseData response) {
        fragment.getBasicActivity().dismissProgressView();
        if (response.success) {
            fragment.showToast("移库成功");
            Intent notifyIntent = new Intent("notification_block_data_change");
            notifyIntent.putExtra("blockData", fragment.blockDetail);
            fragment.getActivity().sendBroadcast(notifyIntent);
            fragment.getActivity().finish();
        } else {
            fragment.getBasicActivity().onErrorResult(response.error);
        }
    }
}

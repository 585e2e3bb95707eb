/*
 * Handles the reply to a piece-plate move. The progress view is dismissed first. On success it
 * shows a toast, broadcasts "notification_plate_data_change" with no extras and finishes the
 * activity; on failure it hands the error to the activity's error handler.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class MovePiecePlateResponseListener implements ResponseListener {
    final MovePiecePlateFragment fragment;

    MovePiecePlateResponseListener(MovePiecePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseData response) {
        fragment.getBasicActivity().dismissProgressView();
        if (response.success) {
            fragment.showToast("移库成功");
            Intent notifyIntent = new Intent("notification_plate_data_change");
            fragment.getActivity().sendBroadcast(notifyIntent);
            fragment.getActivity().finish();
        } else {
            fragment.getBasicActivity().onErrorResult(response.error);
        }
    }
}

/*
 * Handles a tie-plate move reply after dismissing the progress view. Only on success does it
 * broadcast "notification_plate_data_change", show a toast and close the activity. A failure is
 * handed to the activity's error handler with no broadcast.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class MoveTiePlateResponseListener implements ResponseListener {
    final MoveTiePlateFragment fragment;

    MoveTiePlateResponseListener(MoveTiePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseData response) {
        fragment.getBasicActivity().dismissProgressView();
        if (response.success) {
            Intent notifyIntent = new Intent("notification_plate_data_change");
            fragment.getActivity().sendBroadcast(notifyIntent);
            fragment.showToast("移库成功");
            fragment.getBasicActivity().dismissProgressView();
            fragment.getActivity().finish();
        } else {
            fragment.getBasicActivity().onErrorResult(response.error);
        }
    }
}

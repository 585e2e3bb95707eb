/*
 * Handles a tie-plate move reply. The "notification_plate_data_change" broadcast is sent before
 * the success check, so receivers hear it on failure as well. Success then shows a toast and
 * finishes the activity; failure goes to the activity's error handler.
 */
package com.ixrelio.www.fragment;

import android.content.Intent;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class MoveTiePlateResponseBroadcastListener implements ResponseListener {
    final MoveTiePlateFragment fragment;

    MoveTiePlateResponseBroadcastListener(MoveTiePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseData response) {
        fragment.getBasicActivity().dismissProgressView();
        Intent notifyIntent = new Intent("notification_plate_data_change");
        fragment.getActivity().sendBroadcast(notifyIntent);
        if (response.success) {
            fragment.showToast("移库成功");
            fragment.getActivity().finish();
        } else {
            fragment.getBasicActivity().onErrorResult(response.error);
        }
    }
}

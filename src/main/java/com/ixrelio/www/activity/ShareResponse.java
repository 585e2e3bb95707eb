/*
 * Relays a share request's reply to AppShareActivity together with the request type it was created
 * for; the progress view is dismissed after a success and on error, where nothing else happens.
 */
package com.ixrelio.www.activity;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class ShareResponse extends VolleyResponseHandler {
    final AppShareActivity activity;
    final int requestType;

    ShareResponse(AppShareActivity activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void onResponse(String result) {
        activity.handleShareResult(result, requestType);
        activity.dismissProgressView();
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        activity.dismissProgressView();
    }
}

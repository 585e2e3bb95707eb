/*
 * Handles the add-comment reply. Both outcomes hide the progress view, but only a response is
 * passed to the fragment's onCommentResult.
 */
package com.ixrelio.www.supply;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class SendCommentCallback extends VolleyResponseHandler {
    final SendCommentClickListener listener;

    SendCommentCallback(SendCommentClickListener listener) {
        this.listener = listener;
    }

    public void onResponse(String response) {
        this.listener.fragment.activity.dismissProgressView();
        this.listener.fragment.onCommentResult(response);
    }

    /**
     * On error, nothing happens beyond closing the progress view.
     */
    public void errorMessage(ErrorResult result) {
        this.listener.fragment.activity.dismissProgressView();
    }
}

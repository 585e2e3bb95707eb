/*
 * Handles the reply to a plate query. It dismisses the progress view, then passes the response
 * data to fetchPieces on success, or the error to the activity's error handler on failure.
 */
package com.ixrelio.www.fragment;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class MoveTiePlateQueryResponseListener implements ResponseListener {
    final MoveTiePlateFragment fragment;

    MoveTiePlateQueryResponseListener(MoveTiePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseData response) {
        fragment.getBasicActivity().dismissProgressView();
        if (response.success) {
            fragment.fetchPieces(response.data);
        } else {
            fragment.getBasicActivity().onErrorResult(response.error);
        }
    }
}

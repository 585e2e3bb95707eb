/*
 * Handles the delete reply. The progress view is hidden on every outcome. Success then animates
 * the deleted user's row out, and failure passes the server's error code to the host activity.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.www.model.StoneUser;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class SearchDeleteResponseHandler implements ResponseListener {

    final SearchDeleteClickListener listener;
    final StoneUser user;

    SearchDeleteResponseHandler(SearchDeleteClickListener listener, StoneUser user) {
        this.listener = listener;
        this.user = user;
    }

    @Override
    public void onResponse(ResponseData data) {
        listener.fragment.getBasicActivity().dismissProgressView();
        if (data.success) {
            listener.fragment.animateRemove(user);
        } else {
            listener.fragment.getBasicActivity().onErrorResult(data.errorCode);
        }
    }
}

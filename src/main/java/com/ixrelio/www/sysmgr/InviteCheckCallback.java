/*
 * Handles the network reply for the invite-code phone check; both outcomes dismiss the progress
 * view first, and only a successful response reaches the fragment, as the raw string passed to
 * onBindResult.
 */
package com.ixrelio.www.sysmgr;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class InviteCheckCallback extends VolleyResponseHandler {

    final MobileCheckWithInviteCodeFragment fragment;

    InviteCheckCallback(MobileCheckWithInviteCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.getBasicActivity().dismissProgressView();
        fragment.onBindResult(response);
    }

    @Override
    public void errorMessage(ErrorResult error) {
        fragment.getBasicActivity().dismissProgressView();
    }
}

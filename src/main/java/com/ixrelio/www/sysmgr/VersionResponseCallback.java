/*
 * Network callback for the password reset started by AvatarVersionClickListener. The response body
 * goes to the activity's handlePasswordResponse, and network errors are ignored.
 */
package com.ixrelio.www.sysmgr;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class VersionResponseCallback extends VolleyResponseHandler {
    final AvatarVersionClickListener listener;

    VersionResponseCallback(AvatarVersionClickListener listener, Context context) {
        // The context goes to the base handler, while the activity is reached through the
        // listener.
        super(context);
        this.listener = listener;
    }
    @Override
    public void onResponse(String response) {
        listener.activity.handlePasswordResponse(response);
    }

    @Override
    public void errorMessage(ErrorResult msg) {

    }
}

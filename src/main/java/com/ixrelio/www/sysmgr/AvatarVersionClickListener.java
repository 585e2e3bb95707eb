/*
 * Click handler that sends a password reset request for the shown user. It passes the user code
 * and the user's version, and routes the reply to VersionResponseCallback.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;

import com.ixrelio.www.api.ServerApi;

class AvatarVersionClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    AvatarVersionClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ServerApi
                .getInstance()
                .resetUserPassword(activity.userCode, activity.user.getVersion(),
                        new VersionResponseCallback(this, activity));
    }
}

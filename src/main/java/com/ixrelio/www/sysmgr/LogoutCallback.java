/*
 * Receives the result of the logout started after a password change. On success it runs
 * SessionLogout.logout2 for the activity, opens SuggestUserLoginActivity and finishes the current
 * activity. Errors and progress reports are ignored, so a failed logout leaves the activity open.
 */
package com.ixrelio.www.sysmgr;

import android.content.Intent;

import com.hyphenate.EMCallBack;
import com.ixrelio.www.activity.SuggestUserLoginActivity;

class LogoutCallback implements EMCallBack {
    private final ChangePasswordResponse owner;

    LogoutCallback(final ChangePasswordResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        SessionLogout.logout2(owner.activity);
        final Intent intent = new Intent(owner.activity.getApplicationContext(), SuggestUserLoginActivity.class);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }

    @Override
    public void onError(int i, String s) {
        // Ignored
    }

    @Override
    public void onProgress(int i, String s) {
        // Ignored
    }
}

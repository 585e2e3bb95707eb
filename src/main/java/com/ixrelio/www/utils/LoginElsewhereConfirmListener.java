package com.ixrelio.www.utils;

import android.app.Dialog;
import android.view.View;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.sysmgr.SessionLogout;

/**
 * Confirms the login-elsewhere warning: closes it and ends the session on this device.
 */
class LoginElsewhereConfirmListener implements View.OnClickListener {
    final BasicActivity activity;
    final Dialog dialog;

    LoginElsewhereConfirmListener(BasicActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        SessionLogout.logout2(activity);
    }
}

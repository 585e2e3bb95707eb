package com.ixrelio.www.utils;

import com.ixrelio.www.BasicActivity;

/**
 * Shows the warning that the account was logged in on another device; confirming it ends the
 * session here (SessionLogout).
 */
public class WarningDialogHelper {
    private static WarningDialogHelper instance;

    private WarningDialogHelper() {
    }

    public static synchronized WarningDialogHelper getInstance() {
        if (instance == null) {
            instance = new WarningDialogHelper();
        }
        return instance;
    }

    public void showLoginElsewhere(BasicActivity activity) {
        DialogHelper.showDialog(activity, new LoginElsewhereDialog(activity)).show();
    }
}

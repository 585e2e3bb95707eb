/*
 * Logs the current user out in one pass: clears the saved password and user-scoped notification
 * and history data, logs out of the EMClient session, rewrites and clears preferences, empties
 * local tables, then posts LogoutEvent on the UI thread.
 */
package com.ixrelio.www.sysmgr;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.chat.EMClient;
import com.ixrelio.contentobj.NotifyCenterInfo;
import com.ixrelio.contentobj.StoneHistoryUserTable;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.utils.PreferencesHelper;

// 会话注销
public class SessionLogout {

    // 注销用户
    public static void logout2(BasicActivity activity) {
        activity.cancelWarming();
        // Read before the preferences are cleared further down, because the notification and
        // history cleanup below is keyed by it.
        String userCode = PreferencesHelper.getInstance().getUserCode(activity);
        AppSettings.getInstance().savePassword(activity, "");

        StoneApplication application = (StoneApplication) activity.getApplication();
        NotifyCenterInfo.clearUserNotify(userCode);
        StoneHistoryUserTable.donnotSavePassword(userCode);

        EMClient.getInstance().logout(false);

        PreferencesHelper.getInstance().saveBoolean(activity, "app_setting_share_path", "argument_is_change_office", false);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("app_setting_share_path", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // commit() writes synchronously, unlike apply().
        editor.putBoolean("cancellation", true);
        editor.commit();

        PreferencesHelper.getInstance().clearPreferences(application);
        AppSettings.getInstance().saveVerifyKey(application, "");

        application.clearAllTables();

        // Posted last, so subscribers react only after every cleanup step; runOnUiThread runs it
        // at once when already on the UI thread.
        activity.runOnUiThread(new LogoutEventRunnable());
    }

}

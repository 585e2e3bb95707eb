/*
 * Handles the user login response. On success it saves the user through DataSync, records the
 * login in history, starts the chat login and sets the chat nickname. On failure it hides the
 * progress view and reports the error.
 */
package com.ixrelio.www;

import com.ixrelio.contentobj.StoneHistoryUserTable;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.DataSync;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class UserLoginResponseListener implements ResponseListener {
    final BasicActivity activity;
    final String loginName;
    final String userCode;

    /**
     * The argument order is activity, userCode, loginName, which differs from the field order.
     */
    UserLoginResponseListener(BasicActivity basicActivity, String userCode, String loginName) {
        this.activity = basicActivity;
        this.userCode = userCode;
        this.loginName = loginName;
    }

    @Override
    public void onResponse(ResponseData result) {
        if (result.success) {
            StoneUser user = DataSync.getInstance().saveUser(activity.getApplicationContext(), result.data, userCode);

            // A null user ends the flow quietly: only the progress view is hidden and no error is
            // shown.
            if (user == null) {
                activity.dismissProgressView();
            } else {
                rememberUser(user);
                activity.showProgressView("登陆成功,正在同步数据...", false);
                activity.chatLogin(user, user.getEmUid(), activity.encode("CHAT_PASSWORD_PLACEHOLDER"));
                // A user name that is the literal text "null" falls back to the user code; this
                // assignment runs after chatLogin has been called.
                StoneApplication.currentUserName = user.getUserName().equals("null") ? user.getUserCode() : user.getUserName();
            }
        } else {
            activity.dismissProgressView();
            activity.onErrorResult(result.error);
        }
    }

    private void rememberUser(StoneUser user) {
        StoneHistoryUserTable.saveHistoryUser(user.getUserCode(), loginName, user.getUserImageUrl(), user.getUserPhone());
    }
}

/*
 * Runs on the UI thread after a chat disconnect and logs the disconnect. A removed account is only
 * logged. When the account has signed in on another device, "U_NOT_LOGIN" is reported to the
 * activity. Any other error code gets only the first log line.
 */
package com.ixrelio.www.activity;

import com.hyphenate.EMError;

import dortevo.framework.util.AppLog;

class DisconnectRunnable implements Runnable {

    final ChatConnectionListener listener;
    final int errorRetCode;

    DisconnectRunnable(ChatConnectionListener listener, int errorRetCode) {
        this.listener = listener;
        this.errorRetCode = errorRetCode;
    }

    @Override
    public void run() {
        AppLog.info("onDisconnected", "连接异常");
        if (this.errorRetCode == EMError.USER_REMOVED) {
            //帐号已经被移除
            AppLog.info("onDisconnected", "USER_REMOVED");
        } else if (this.errorRetCode == EMError.USER_LOGIN_ANOTHER_DEVICE){
            //帐号在其他设备登录
            listener.activity.onErrorResult("U_NOT_LOGIN");
        }
    }
}

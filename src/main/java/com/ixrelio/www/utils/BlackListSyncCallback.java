package com.ixrelio.www.utils;

import com.hyphenate.EMValueCallBack;

import java.util.List;

import dortevo.framework.util.AppLog;

/**
 * Receives the blacklist fetched from the chat server; the helper has already told the blacklist
 * sync listeners, so only the outcome is logged.
 */
final class BlackListSyncCallback implements EMValueCallBack<List<String>> {

    @Override
    public void onSuccess(List<String> usernames) {
        AppLog.log("BlackListSync", "blacklist synced: " + usernames.size());
    }

    @Override
    public void onError(int error, String errorMsg) {
        AppLog.log("BlackListSync", "blacklist sync failed: " + error + " " + errorMsg);
    }
}

package com.ixrelio.www.utils;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMGroup;

import java.util.List;

import dortevo.framework.util.AppLog;

/**
 * Once the joined groups are fetched from the chat server, loads their names and avatars from the
 * app server; the sync listeners were already told by the helper.
 */
final class GroupSyncCallback implements EMValueCallBack<List<EMGroup>> {

    @Override
    public void onSuccess(List<EMGroup> groups) {
        ContactUtils.loadUserProfiles();
    }

    @Override
    public void onError(int error, String errorMsg) {
        AppLog.log("GroupSync", "group sync failed: " + error + " " + errorMsg);
    }
}

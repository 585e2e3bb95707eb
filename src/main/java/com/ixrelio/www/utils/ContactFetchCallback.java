/*
 * Completes a contact sync: the id list given to onSuccess is resolved to User objects through the
 * server, then stored in memory and in the database before the sync listener is told the outcome.
 * ContactListCallback calls back into saveContacts after a successful lookup, so the empty-list
 * shortcut and the server path end in the same method. An error here or in the lookup reports the
 * sync as failed.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.util.Log;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.EMValueCallBack;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.api.ServerApi;

import dortevo.framework.util.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ContactFetchCallback implements EMValueCallBack {

    @Override
    public void onSuccess(Object contacts) {
        fetchContacts(((List<String>) contacts));
    }

    public void fetchContacts(List<String> contacts) {
        AppLog.log(contacts + "");
        // An empty id list skips the server lookup but still goes through saveContacts, so the
        // fixed items are added and the sync still reports success.
        if (contacts.size() == 0) {
            saveContacts(new ArrayList<User>());
            return;
        }
        ServerApi.getInstance().getUsersByEmId(contacts, new ContactListCallback(this));
    }

    final void saveContacts(List<User> contacts) {
        Context appContext = HXSDKHelper.getInstance().getAppContext();
        // 设置contactlist
        Log.d("roster", "contacts size: " + contacts.size());
        Map<String, User> userlist = new HashMap<String, User>();
        for (User user : contacts) {
            ContactUtils.assignSortHeader(user);
            // The map is keyed by username, so a later user with the same name replaces an earlier
            // one.
            userlist.put(user.getUsername(), user);
        }
        // 添加新的朋友项
        User newFriends = new User("item_new_friends");
        // Copies the new-friends item's unread count from the previous in-memory list, so
        // rebuilding the list does not reset it.
        Map<String, User> preList = StoneApplication.getInstance().getContactList();
        if (preList != null) {
            User oldNewFriend = preList.get("item_new_friends");
            if (oldNewFriend != null) {
                newFriends.setUnreadMsgCount(oldNewFriend.getUnreadMsgCount());
            }
        }
        newFriends.setNick(appContext.getString(2131165208));
        // The fixed items go in after the fetched users, so a user with the same key is replaced
        // by them.
        userlist.put("item_new_friends", newFriends);

        // 添加同事项
        User groupUser = new User("item_workmate");
        groupUser.setNick(appContext.getString(2131165684));
        groupUser.setHeader("");
        userlist.put("item_workmate", groupUser);

        // 添加名片项
        User robotUser = new User("item_business_card");
        robotUser.setNick(appContext.getString(2131165305));
        robotUser.setHeader("");
        userlist.put("item_business_card", robotUser);

        // 存入内存
        StoneApplication.getInstance().setContactList(userlist);
        // 存入db
        UserDao dao = new UserDao(appContext);
        // Only the fetched users are written to the database; the three fixed items exist only in
        // the in-memory map.
        dao.saveContactList(contacts);

        HXSDKHelper.getInstance().notifyContactsSyncListener(true);

        // Receiving events is enabled here only when groups have also finished syncing.
        if (HXSDKHelper.getInstance().isGroupsSyncedWithServer()) {
            HXSDKHelper.getInstance().notifyForRecevingEvents();
        }
    }

    @Override
    public void onError(int i, String s_2) {
        HXSDKHelper.getInstance().notifyContactsSyncListener(false);
    }
}

package com.easemob.chatuidemo.domain;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.db.UserDao;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.plate.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat user, named by its chat id: nick, avatar URL, the sort header of the contact list, the
 * unread count that the fixed list entries show, and whether it is a contact ("true" or "false").
 */
public class User implements UserProfile {
    private final String username;
    private String nick;
    private String header;
    private String avatar;
    private int unreadMsgCount;
    private String isFriend;

    /**
     * Receives a user looked up by get.
     */
    public interface Callback {
        void onCallback(User user);
    }

    public User(String username) {
        this.username = username;
    }

    /**
     * Looks the user up among the contacts, then among the users kept in the chat database, then
     * on the server; the callback is called at once when the user is known here, else when the
     * server answers.
     */
    public static void get(String username, Callback callback) {
        DemoHXSDKHelper helper = (DemoHXSDKHelper) HXSDKHelper.getInstance();
        User user = helper.getContactList().get(username);
        if (user == null) {
            user = new UserDao(helper.getAppContext()).getUser(username);
        }
        if (user != null) {
            callback.onCallback(user);
            return;
        }
        List<String> ids = new ArrayList<String>();
        ids.add(username);
        ServerApi.getInstance().getUsersByEmId(ids, new UserLookupCallback(username, callback));
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    /**
     * Users are the same when their chat ids are.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof User && username != null && username.equals(((User) o).username);
    }

    @Override
    public int hashCode() {
        return username == null ? 0 : username.hashCode();
    }

    @Override
    public String toString() {
        return nick == null ? username : nick;
    }
}

package com.easemob.chatuidemo.domain;

import com.ixrelio.www.api.UserListCallback;
import com.ixrelio.www.utils.ContactUtils;

import java.util.List;

/**
 * Hands the user that the server found to the callback of User.get, with its sort header. A user
 * the server does not give is handed on under its chat id, so the event that asked goes on.
 */
class UserLookupCallback implements UserListCallback {
    final String username;
    final User.Callback callback;

    UserLookupCallback(String username, User.Callback callback) {
        this.username = username;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<User> users) {
        User found = null;
        for (User user : users) {
            if (username.equals(user.getUsername())) {
                found = user;
            }
        }
        handOn(found == null ? new User(username) : found);
    }

    @Override
    public void onError(String message) {
        handOn(new User(username));
    }

    private void handOn(User user) {
        // An empty nick, or the text "null", shows the chat id instead.
        String nick = user.getNick();
        if (nick == null || nick.trim().length() == 0 || nick.equals("null")) {
            user.setNick(username);
        }
        ContactUtils.assignSortHeader(user);
        callback.onCallback(user);
    }
}

/*
 * Receives the requested user code together with the User built for it.
 */
package com.ixrelio.www.utils;

import com.easemob.chatuidemo.domain.User;

public interface UserGetListener {
    public void onUserGet(String userCode, User user);
}

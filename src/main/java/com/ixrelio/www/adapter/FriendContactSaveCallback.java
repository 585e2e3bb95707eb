/*
 * Takes the user that User.get loads for an accepted friend request, flags it as a friend with the
 * string "true", and stores it through the given UserDao.
 */
package com.ixrelio.www.adapter;

import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;

class FriendContactSaveCallback implements User.Callback {
    final FriendInviteAcceptSuccessRunnable listener;
    final UserDao dao;

    FriendContactSaveCallback(FriendInviteAcceptSuccessRunnable listener, UserDao dao) {
        this.listener = listener;
        this.dao = dao;
    }

    @Override
    public void onCallback(User user) {
        user.setIsFriend("true");
        dao.saveContact(user);

    }
}

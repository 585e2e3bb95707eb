package com.ixrelio.www.utils;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.model.StoneUser;

/**
 * On success it parses the hobbies on a new thread. Any error result leads to another request,
 * with no limit.
 */
class UserSyncCallback extends VolleyResponseHandler {
    final DataSync dataSync;
    final StoneUser user;

    UserSyncCallback(DataSync parent, StoneUser usr) {
        dataSync = parent;
        user = usr;
    }

    @Override
    public void onResponse(String response) {
        new HobbyParseThread(this, response).start();
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        dataSync.fetchUserHobbies(user);
    }
}

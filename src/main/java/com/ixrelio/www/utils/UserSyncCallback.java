package com.ixrelio.www.utils;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.model.StoneUser;

/**
 * On success it parses the hobbies on a new thread. An error result leads to another request,
 * once; a second error in a row ends the attempt.
 */
class UserSyncCallback extends VolleyResponseHandler {
    final DataSync dataSync;
    private static volatile boolean retried;
    final StoneUser user;

    UserSyncCallback(DataSync parent, StoneUser usr) {
        dataSync = parent;
        user = usr;
    }

    @Override
    public void onResponse(String response) {
        retried = false;
        new HobbyParseThread(this, response).start();
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        if (!retried) {
            retried = true;
            dataSync.fetchUserHobbies(user);
        } else {
            retried = false;
        }
    }
}

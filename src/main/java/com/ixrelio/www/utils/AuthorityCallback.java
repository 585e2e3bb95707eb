package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * On success, saving moves to a background thread. On failure it retries immediately, once; a
 * second failure in a row ends the attempt.
 */
class AuthorityCallback implements ResponseListener {
    final DataSync dataSync;
    private static volatile boolean retried;

    AuthorityCallback(DataSync parent) {
        dataSync = parent;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            retried = false;
            new AuthorityParseThread(this, responseData).start();
        } else if (!retried) {
            retried = true;
            dataSync.fetchAuthorities();
        } else {
            retried = false;
        }
    }

}

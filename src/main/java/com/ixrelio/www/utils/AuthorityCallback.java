package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * On success, saving moves to a background thread. On failure it retries immediately and keeps
 * retrying with no bound.
 */
class AuthorityCallback implements ResponseListener {
    final DataSync dataSync;

    AuthorityCallback(DataSync parent) {
        dataSync = parent;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            new AuthorityParseThread(this, responseData).start();
        } else {
            dataSync.fetchAuthorities();
        }
    }

}

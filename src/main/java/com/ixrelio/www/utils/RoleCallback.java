package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * On success, parsing happens off the main thread. On failure it calls fetchRoles again, once; a
 * second failure in a row ends the attempt.
 */
class RoleCallback implements ResponseListener {
    final DataSync dataSync;
    private static volatile boolean retried;

    RoleCallback(DataSync parent) {
        dataSync = parent;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            retried = false;
            new RoleParseThread(this, responseData).start();
        } else if (!retried) {
            retried = true;
            dataSync.fetchRoles();
        } else {
            retried = false;
        }
    }
}

package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * On success, parsing happens off the main thread. On failure it calls fetchRoles again, with no
 * cap on the number of retries.
 */
class RoleCallback implements ResponseListener {
    final DataSync dataSync;

    RoleCallback(DataSync parent) {
        dataSync = parent;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            new RoleParseThread(this, responseData).start();
        } else {
            dataSync.fetchRoles();
        }
    }
}

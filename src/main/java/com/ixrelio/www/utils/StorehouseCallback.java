package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * On success, parsing moves to a worker thread. On failure the warehouses are requested again,
 * once; a second failure in a row ends the attempt.
 */
class StorehouseCallback implements ResponseListener {
    final DataSync dataSync;
    private static volatile boolean retried;

    StorehouseCallback(DataSync parent) {
        dataSync = parent;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            retried = false;
            new StorehouseParseThread(this, responseData).start();
        } else if (!retried) {
            retried = true;
            dataSync.fetchStorehouses();
        } else {
            retried = false;
        }
    }

}

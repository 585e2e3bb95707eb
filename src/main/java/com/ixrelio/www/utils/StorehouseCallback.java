package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * On success, parsing moves to a worker thread. On failure the warehouses are requested again with
 * no limit on retries.
 */
class StorehouseCallback implements ResponseListener {
    final DataSync dataSync;

    StorehouseCallback(DataSync parent) {
        dataSync = parent;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            new StorehouseParseThread(this, responseData).start();
        } else {
            dataSync.fetchStorehouses();
        }
    }

}

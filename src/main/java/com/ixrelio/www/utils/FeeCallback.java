package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * A successful response goes to a parse thread. A failure sends a new fee request straight away,
 * once; a second failure in a row sends no more.
 */
class FeeCallback implements ResponseListener {
    final DataSync dataSync;
    private static volatile boolean retried;

    FeeCallback(DataSync parent) {
        dataSync = parent;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            retried = false;
            new FeeParseThread(this, responseData).start();
        } else if (!retried) {
            retried = true;
            dataSync.fetchFees();
        } else {
            retried = false;
        }
    }

}

package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * A successful response goes to a parse thread. A failure sends a new fee request straight away,
 * with no cap on retries.
 */
class FeeCallback implements ResponseListener {
    final DataSync dataSync;

    FeeCallback(DataSync parent) {
        dataSync = parent;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            new FeeParseThread(this, responseData).start();
        } else {
            dataSync.fetchFees();
        }
    }

}

package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * On success, parsing is handed to UpdateDownloadThread. On failure the whole dictionary is
 * requested again, once; a second failure in a row ends the attempt.
 */
class DictionaryCallback implements ResponseListener {
    final DataSync dataSync;
    private static volatile boolean retried;

    DictionaryCallback(DataSync parent) {
        dataSync = parent;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            retried = false;
            new UpdateDownloadThread(this, responseData).start();
        } else if (!retried) {
            retried = true;
            dataSync.fetchDataDictionaries();
        } else {
            retried = false;
        }
    }
}

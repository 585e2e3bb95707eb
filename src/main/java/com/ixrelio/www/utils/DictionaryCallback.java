package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

/**
 * On success, parsing is handed to UpdateDownloadThread. On failure the whole dictionary is
 * requested again, with no limit.
 */
class DictionaryCallback implements ResponseListener {
    final DataSync dataSync;

    DictionaryCallback(DataSync parent) {
        dataSync = parent;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            new UpdateDownloadThread(this, responseData).start();
        } else {
            dataSync.fetchDataDictionaries();
        }
    }
}

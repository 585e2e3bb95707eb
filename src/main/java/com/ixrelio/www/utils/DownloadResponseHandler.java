/*
 * Handles a data-dictionary response for DataSync. A success is saved on a ReportSyncThread, and a
 * first failure triggers one retry through fetchMaterials.
 */
package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class DownloadResponseHandler implements ResponseListener {
    final DataSync manager;
    /**
     * Shared across all instances. It is set after a failure, so a second failure in a row stops
     * retrying and resets the flag.
     */
    private static volatile boolean retried;

    DownloadResponseHandler(DataSync manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(ResponseData response) {
        if (response.success) {
            retried = false;
            new ReportSyncThread(this, response).start();
        } else if (!retried) {
            retried = true;
            manager.fetchMaterials();
        } else {
            retried = false;
        }
    }
}

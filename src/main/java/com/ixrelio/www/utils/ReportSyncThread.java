/*
 * Background thread that saves a dictionary response's data through DataSync, then calls
 * notifyIfDone on the handler's DataSync, so the check runs only after the save finishes.
 */
package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;

class ReportSyncThread extends Thread {
    final DownloadResponseHandler parent;
    final ResponseData response;

    ReportSyncThread(DownloadResponseHandler parent,
                     ResponseData response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        DataSync.getInstance().saveDataDictionaries(response.data);
        parent.manager.notifyIfDone();
    }
}

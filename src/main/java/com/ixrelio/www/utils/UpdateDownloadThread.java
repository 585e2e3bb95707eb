/*
 * Background thread that saves a materials response through DataSync, then calls notifyIfDone on
 * the owner's dataSync, so completion is checked only after the save.
 */
package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;

class UpdateDownloadThread extends Thread {
    final DictionaryCallback owner;
    final ResponseData response;

    UpdateDownloadThread(DictionaryCallback owner,
                         ResponseData response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        DataSync.getInstance().saveMaterials(response.data);
        owner.dataSync.notifyIfDone();
    }
}

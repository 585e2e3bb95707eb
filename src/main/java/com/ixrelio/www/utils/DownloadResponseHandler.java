package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class DownloadResponseHandler implements ResponseListener {
    final DataSync manager;

    DownloadResponseHandler(DataSync manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(ResponseData response) {
        if (response.success) {
            new ReportSyncThread(this, response).start();
        } else {
            manager.fetchMaterials();
        }
    }
}

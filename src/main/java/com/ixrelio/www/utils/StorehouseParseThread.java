/*
 * Runs saveStorehouses on the response body in this thread, then calls notifyIfDone, so the task
 * counts as done only after the save returns.
 */
package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;

class StorehouseParseThread extends Thread {
    final StorehouseCallback parent;
    final ResponseData response;

    StorehouseParseThread(StorehouseCallback cb, ResponseData rd) {
        parent = cb;
        response = rd;
    }

    public void run() {
        DataSync ds = DataSync.getInstance();
        ds.saveStorehouses(response.data);     //保存仓库信息
        parent.dataSync.notifyIfDone();
    }
}

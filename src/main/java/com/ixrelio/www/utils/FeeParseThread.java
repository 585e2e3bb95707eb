/*
 * Runs saveFees on the response body off the callback thread and only afterwards calls
 * notifyIfDone, so the count includes finished fee data.
 */
package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;

class FeeParseThread extends Thread {
    final FeeCallback parent;
    final ResponseData response;

    FeeParseThread(FeeCallback cb, ResponseData rd) {
        parent = cb;
        response = rd;
    }

    public void run() {
        DataSync ds = DataSync.getInstance();
        ds.saveFees(response.data);                //保存费用条款信息
        parent.dataSync.notifyIfDone();
    }
}

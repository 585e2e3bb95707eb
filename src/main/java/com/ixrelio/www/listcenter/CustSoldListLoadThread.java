/*
 * Background thread that waits one second and then sends the report request with the given url and
 * params. It passes a CustSoldListLoadCallback built with the activity as its Context.
 */
package com.ixrelio.www.listcenter;

import com.ixrelio.www.api.ServerApi;

class CustSoldListLoadThread extends Thread {
    final CustSoldListActivity activity;
    final String params;
    final String url;

    CustSoldListLoadThread(CustSoldListActivity activity, String url, String params) {
        this.activity = activity;
        this.url = url;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            // An interrupt during the wait is only logged, and the request is still sent.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ServerApi.getInstance().getBpCpsReport(this.url, this.params, new CustSoldListLoadCallback(this, this.activity));
    }
}

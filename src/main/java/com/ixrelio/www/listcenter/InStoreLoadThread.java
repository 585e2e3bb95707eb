/*
 * Background thread that waits one second, then requests the in-store report with its two string
 * arguments, passed in construction order.
 */
package com.ixrelio.www.listcenter;

import com.ixrelio.www.api.ServerApi;

class InStoreLoadThread extends Thread {

    final InStoreCountActivity activity;
    final String firstArg;
    final String secondArg;

    InStoreLoadThread(InStoreCountActivity a, String s1, String s2) {
        this.activity = a;

        this.firstArg = s1;
        this.secondArg = s2;
    }

    @Override
    public void run() {
        // Wait a second before requesting the report
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        ServerApi.getInstance().getStorageInReport(this.firstArg, this.secondArg, new InStoreLoadResponseHandler(this, this.activity));
    }

}

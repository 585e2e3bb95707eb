/*
 * Background thread that waits one second, then requests the out-store report with firstArg and
 * then secondArg, as given to the constructor.
 */
package com.ixrelio.www.listcenter;

import com.ixrelio.www.api.ServerApi;

class OutStoreLoadThread extends Thread {

    final OutStoreCountActivity activity;
    final String secondArg;
    final String firstArg;

    OutStoreLoadThread(OutStoreCountActivity a, String s1, String s2) {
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

        ServerApi.getInstance().getStorageOutReport(this.firstArg, this.secondArg, new OutStoreLoadResponseHandler(this, this.activity));
    }

}

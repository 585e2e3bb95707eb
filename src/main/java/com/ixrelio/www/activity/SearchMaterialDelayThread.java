/*
 * Waits 800 ms on a background thread, then passes the raw search reply to the activity's parser.
 */
package com.ixrelio.www.activity;

class SearchMaterialDelayThread
        extends Thread {

    final SearchMaterialApiCallback callback;

    final String response;

    SearchMaterialDelayThread(SearchMaterialApiCallback callback, String response) {

        this.callback = callback;

        this.response = response;
    }

    @Override
    public void run() {

        try {
            Thread.sleep(800L);

        } catch (InterruptedException interruptedException) {
            // An interrupt only cuts the wait short; the reply is still parsed.
            interruptedException.printStackTrace();
        }

        callback.activity.parseSearchResponse(response);
    }
}

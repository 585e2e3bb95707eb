/*
 * Saves a successful authority response through DataSync on its own thread, then counts the task
 * with notifyIfDone, so the save finishes before the count.
 */
package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;

class AuthorityParseThread extends Thread {
    final AuthorityCallback parent;
    final ResponseData response;

    AuthorityParseThread(AuthorityCallback cb, ResponseData rd) {
        parent = cb;
        response = rd;
    }

    public void run() {
        DataSync ds = DataSync.getInstance();
        ds.saveAuthorities(response.data);
        parent.dataSync.notifyIfDone();
    }
}

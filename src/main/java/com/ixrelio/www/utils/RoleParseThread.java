/*
 * Stores the roles from a successful response by calling saveRoles on this thread, and calls
 * notifyIfDone only after that save returns.
 */
package com.ixrelio.www.utils;

import dortevo.framework.net.ResponseData;

class RoleParseThread extends Thread {
    final RoleCallback parent;
    final ResponseData response;

    RoleParseThread(RoleCallback cb, ResponseData rd) {
        parent = cb;
        response = rd;
    }

    public void run() {
        DataSync ds = DataSync.getInstance();
        ds.saveRoles(response.data);               //保存角色角色
        parent.dataSync.notifyIfDone();
    }
}

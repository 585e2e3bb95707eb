/*
 * Saves the hobby JSON for the callback's user on its own thread, then counts the task with
 * notifyIfDone.
 */
package com.ixrelio.www.utils;

class HobbyParseThread extends Thread {
    final UserSyncCallback parent;
    final String json;

    HobbyParseThread(UserSyncCallback cb, String js) {
        parent = cb;
        json = js;
    }

    public void run() {
        DataSync ds = DataSync.getInstance();
        ds.saveUserHobbies(parent.user, json);
        parent.dataSync.notifyIfDone();
    }
}

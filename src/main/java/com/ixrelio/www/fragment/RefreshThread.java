package com.ixrelio.www.fragment;

/**
 * Pull-down refresh of the user search: waits a second, then runs the current search again from
 * the first page.
 */
class RefreshThread extends Thread {

    final SearchFragment fragment;

    RefreshThread(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        fragment.doSearch();
    }
}

package com.ixrelio.www.fragment;

/**
 * Pull-up paging of the user search: waits a second, then requests the next page.
 */
class SearchRefreshThread extends Thread {

    final SearchFragment fragment;

    SearchRefreshThread(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        fragment.loadMore();
    }
}

/*
 * Hands the index report reply to the fragment. On error it reloads the report while the
 * incremented retryCount stays below 5: a count of 3 becomes 4 and reloads, and a count of 4
 * becomes 5 and stops.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import dortevo.framework.util.NetworkUtils;

class StockManagerCallback extends VolleyResponseHandler {

    final StockManagerFragment fragment;

    StockManagerCallback(StockManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.applyReport(response);
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        // A retry is counted only when the fragment is detached or a network is available.
        if (!fragment.isAdded() || NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            fragment.retryCount++;
            if (fragment.retryCount < 5) {
                fragment.loadIndexReport();
            }
        }
    }
}

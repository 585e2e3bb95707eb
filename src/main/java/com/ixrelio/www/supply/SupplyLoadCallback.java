/*
 * Handles the supply list reply. The fragment parses the response, then the progress view is
 * hidden, the adapter refreshed, and both swipe indicators stopped.
 */
package com.ixrelio.www.supply;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class SupplyLoadCallback extends VolleyResponseHandler {
    final SupplyInfoFragment fragment;

    SupplyLoadCallback(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(String response) {
        this.fragment.onSupplyListResult(response);
        // Parsing runs first, so notifyDataSetChanged sees the updated data.
        this.fragment.activity.dismissProgressView();
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.swipeLayout.setLoadingMore(false);
        this.fragment.swipeLayout.setRefreshing(false);
    }

    public void errorMessage(ErrorResult result) {
        // Both indicators are also reset on error, so the swipe layout is not left spinning.
        this.fragment.activity.dismissProgressView();
        this.fragment.swipeLayout.setLoadingMore(false);
        this.fragment.swipeLayout.setRefreshing(false);
    }
}

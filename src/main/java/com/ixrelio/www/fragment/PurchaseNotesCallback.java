/*
 * Routes a purchase-notes network reply. A raw response string is handed to the fragment's
 * background parsing, while an error stops the loading state and puts a network-error message in
 * the empty view.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class PurchaseNotesCallback extends VolleyResponseHandler {

    final PurchaseNotesFragment fragment;

    PurchaseNotesCallback(PurchaseNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.fetchInBackground(response);
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        fragment.finishLoading();
        fragment.emptyView.setText("网络连接错误");
    }
}

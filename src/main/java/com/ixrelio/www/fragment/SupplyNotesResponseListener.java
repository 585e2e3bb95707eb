/*
 * Sends a supply-list reply to the fragment's parser. On a network error it ends the loading state
 * and shows a connection error message in the empty view.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class SupplyNotesResponseListener extends VolleyResponseHandler {
    SupplyNotesResponseListener(SupplyNotesFragment supplyNotesFragment) {
        fragment = supplyNotesFragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.parseSupplies(response);
    }

    @Override
    public void errorMessage(ErrorResult errorMessage) {
        fragment.finishLoading();
        fragment.emptyView.setText("网络连接错误");
    }

    final SupplyNotesFragment fragment;

}

/*
 * Handles the keyword search reply for the list screen. On both success and error it hides the
 * search-key view, ends the pull-to-refresh state and dismisses progress. Only on success does the
 * body go on to loadByKeyword.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;

class PlateOutStoreListRequestCallback extends VolleyResponseHandler {
    final PlateOutStoreListActivity activity;

    PlateOutStoreListRequestCallback(PlateOutStoreListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // These resets come before loadByKeyword, so they take effect even if that call throws.
        this.activity.findViewById(R.id.outstore_search_key).setVisibility(View.GONE);
        this.activity.pullRefreshList.onRefreshComplete();
        this.activity.dismissProgressView();
        this.activity.loadByKeyword(response);
    }

    @Override
    public void errorMessage(ErrorResult errr) {
        this.activity.findViewById(R.id.outstore_search_key).setVisibility(View.GONE);
        this.activity.pullRefreshList.onRefreshComplete();
        this.activity.dismissProgressView();
    }
}

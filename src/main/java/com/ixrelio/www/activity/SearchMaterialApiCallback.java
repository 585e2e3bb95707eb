/*
 * Handles the search request's reply. A success is handed to a delay thread for parsing, while an
 * error hides the progress wheel and ends the pull-to-refresh so the list can be used again.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class SearchMaterialApiCallback
        extends VolleyResponseHandler {

    final SearchMaterialActivity activity;

    SearchMaterialApiCallback(SearchMaterialActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        new SearchMaterialDelayThread(this, response).start();
    }

    @Override
    public void errorMessage(ErrorResult result) {

        activity.progressWheel.setVisibility(View.GONE);

        activity.pullRefreshList.onRefreshComplete();
    }
}

package com.ixrelio.www.activity;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

/**
 * News request callback; the success path hands the raw response to the activity.
 */
class StoneNewsApiCallback
        extends VolleyResponseHandler {

    final StoneNewsActivity activity;

    StoneNewsApiCallback(StoneNewsActivity activity, Context context) {

        super(context);

        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        activity.toastInBackground(response);
    }

    @Override
    public void errorMessage(ErrorResult result) {

        // On error the progress view is dismissed and the pull view stops its spinner.
        activity.dismissProgressView();

        activity.refreshListView.onRefreshComplete();
    }
}

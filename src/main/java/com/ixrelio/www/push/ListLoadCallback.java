/*
 * Completes the detail load: a reply hides the progress view and passes the raw response text to
 * onDetailLoaded, while an error only hides the progress view and loads nothing.
 */
package com.ixrelio.www.push;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class ListLoadCallback extends VolleyResponseHandler {

    final PlateOutStoreListNotifyDetailActivity activity;

    ListLoadCallback(PlateOutStoreListNotifyDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.dismissProgressView();
        activity.onDetailLoaded(response);
    }

    @Override
    public void errorMessage(ErrorResult error) {
        activity.dismissProgressView();
    }
}

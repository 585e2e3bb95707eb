/*
 * Receives the server reply to the clear-stock request for ParentDetailActivity. Both outcomes
 * first hide the progress view that clearStock showed. Only a successful response goes on to
 * handleClearResult for parsing, while an error result stops here.
 */
package com.ixrelio.www.channelmgr;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class ClearResponseHandler extends VolleyResponseHandler {

    final ParentDetailActivity activity;

    ClearResponseHandler(ParentDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.dismissProgressView();
        activity.handleClearResult(response);
    }

    @Override
    public void errorMessage(ErrorResult errorResult) {
        activity.dismissProgressView();
    }
}

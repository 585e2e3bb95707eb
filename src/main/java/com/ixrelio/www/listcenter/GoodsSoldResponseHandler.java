/*
 * Network callback that passes a successful response body to GoodsSoldListActivity.parseResponse.
 * On error it changes nothing in the activity.
 */
package com.ixrelio.www.listcenter;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class GoodsSoldResponseHandler extends VolleyResponseHandler {

    final GoodsSoldListActivity activity;

    GoodsSoldResponseHandler(GoodsSoldListActivity a, Context ctx) {
        super(ctx);
        this.activity = a;
    }

    @Override
    public void errorMessage(ErrorResult error) {

    }

    @Override
    public void onResponse(String response) {
        this.activity.parseResponse(response);
    }
}

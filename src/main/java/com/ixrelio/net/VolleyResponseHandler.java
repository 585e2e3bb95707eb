package com.ixrelio.net;

import android.content.Context;

import com.android.volley.VolleyError;

import dortevo.framework.net.ErrorHelper;
import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;
import dortevo.framework.util.AppLog;

/**
 * Base of the app's reply handlers: the whole reply text goes to {@link #onResponse(String)}, a
 * transport failure (no connection, timeout, HTTP error) to {@link #errorMessage(ErrorResult)};
 * both on the main thread. It can be given to any request, the form posts (as a VolleyCallback)
 * and the HttpManager requests (as a ResponseListener) alike.
 */
public abstract class VolleyResponseHandler implements ResponseListener {

    protected Context context;

    public VolleyResponseHandler() {
    }

    public VolleyResponseHandler(Context context) {
        this.context = context;
    }

    /** The whole reply text; the base notes it in the app log. */
    public void onResponse(String response) {
        AppLog.debug("VolleyResponseHandler", response);
    }

    public abstract void errorMessage(ErrorResult errorResult);

    @Override
    public void onResponse(Object response) {
        onResponse(String.valueOf(response));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorMessage(new ErrorResult(ErrorHelper.getMessage(error)));
    }

    /** A reply already read into ResponseData: its text, or the failure when none came. */
    @Override
    public void onResponse(ResponseData result) {
        if (result.raw != null) {
            onResponse(result.raw);
        } else {
            errorMessage(new ErrorResult(result.error));
        }
    }
}

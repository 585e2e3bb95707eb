/*
 * Handles an existence check and then chains a second request: if the server says the item is
 * already a favorite it removes it, otherwise it adds it. The same view, ids and listener are
 * passed on.
 */
package com.ixrelio.www.utils;

import dortevo.framework.net.VolleyCallback;
import android.view.View;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ErrorHelper;

final class FavorToggleCallback implements VolleyCallback {
    final FavorResultListener callback;
    final View view;
    final String desId;
    final String resId;

    FavorToggleCallback(final FavorResultListener callback, final View v, final String desId,
            final String resId) {
        this.callback = callback;
        this.view = v;
        this.desId = desId;
        this.resId = resId;
    }

    @Override
    public void onResponse(final Object response) {
        handleToggleResponse((String) response);
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        String errorDescript = ErrorHelper.getMessage((Object) error);
        callback.onError(errorDescript);
    }

    public void handleToggleResponse(final String response) {
        try {
            JSONObject object = new JSONObject(response);
            // Only Data is read and Result is not checked, so a reply without a Data field ends in
            // onError with a null message.
            boolean result = object.getBoolean("Data");
            if (result) {
                // The second request goes back through FavorHelper, which checks resId again.
                FavorHelper.removeFavor(view, desId, resId, callback);
            } else {
                FavorHelper.addFavor(view, desId, resId, callback);
            }
        } catch (JSONException e) {
            callback.onError(null);
        }
    }

}

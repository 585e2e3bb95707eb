/*
 * Handles the server reply to a remove-favorite request, mirroring the add handler. It parses the
 * JSON body, reports to the FavorResultListener and updates the view's selected state. On success
 * it also posts a ContentHolder with the target id on the default EventBus.
 */
package com.ixrelio.www.utils;

import dortevo.framework.net.VolleyCallback;
import android.view.View;

import com.android.volley.VolleyError;
import com.ixrelio.www.event.ContentHolder;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ErrorHelper;

final class FavorRemoveCallback implements VolleyCallback {
    final FavorResultListener callback;
    final View view;
    final String desId;

    FavorRemoveCallback(final FavorResultListener callback, final View v, final String desId) {
        this.callback = callback;
        this.view = v;
        this.desId = desId;
    }

    @Override
    public void onResponse(final Object response) {
        handleRemoveResponse((String) response);
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        String errorDescript = ErrorHelper.getMessage((Object) error);
        callback.onError(errorDescript);
    }

    public void handleRemoveResponse(final String response) {
        try {
            JSONObject jObject = new JSONObject(response);
            boolean result = jObject.getBoolean("Result");
            if (result) {
                // The listener is told before the view is deselected, so during onSuccess the view
                // still shows its old selected state.
                callback.onSuccess("取消收藏成功");
                view.setSelected(false);
                ContentHolder holder = new ContentHolder();
                holder.content = desId;
                EventBus.getDefault().post(holder);
            } else {
                // A refused removal leaves the view shown as still favorited.
                view.setSelected(true);
                callback.onError(ErrorCodeMessages.translateErrorCode(jObject
                        .getString("MSG_CODE")));
            }
        } catch (JSONException e) {
            // An unparseable body or missing fields give a null message.
            callback.onError(null);
        }
    }

}

/*
 * Handles the server reply to an add-favorite request. It parses the JSON body, updates the
 * favorite view's selected state and reports to the listener. On success it also posts a
 * ContentHolder carrying the target id on the default EventBus, so other subscribers can refresh.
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

final class FavorAddCallback implements VolleyCallback {
    final FavorResultListener callback;
    final View view;
    final String desId;

    FavorAddCallback(final FavorResultListener callback, final View v, final String desId) {
        this.callback = callback;
        this.view = v;
        this.desId = desId;
    }

    @Override
    public void onResponse(final Object response) {
        handleAddResponse((String) response);
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Network or HTTP failures become a readable message through ErrorHelper.
        String errorDescript = ErrorHelper.getMessage((Object) error);
        callback.onError(errorDescript);
    }

    public void handleAddResponse(final String response) {
        try {
            JSONObject jObject = new JSONObject(response);
            boolean result = jObject.getBoolean("Result");
            if (result) {
                view.setSelected(true);
                callback.onSuccess("收藏成功");
                ContentHolder holder = new ContentHolder();
                holder.content = desId;
                EventBus.getDefault().post(holder);
            } else {
                // On Result false the view is deselected, whatever its earlier state.
                view.setSelected(false);
                callback.onError(ErrorCodeMessages.translateErrorCode(jObject
                        .getString("MSG_CODE")));
            }
        } catch (JSONException e) {
            // A body that is not JSON, or that lacks Result or MSG_CODE, reports a null message.
            callback.onError(null);
        }
    }

}

/*
 * Parses a favorites page reply into FavorBean objects and passes the list, or a readable error,
 * to a FavorListListener.
 */
package com.ixrelio.www.utils;

import dortevo.framework.net.VolleyCallback;

import com.android.volley.VolleyError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixrelio.www.model.FavorBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ErrorHelper;

final class FavorListCallback implements VolleyCallback {
    final FavorListListener callback;
    /**
     * Created on the first response and reused afterwards. The same list instance is handed to the
     * listener each time, so a reference kept from an earlier call is cleared and refilled by a
     * later one.
     */
    ArrayList<FavorBean> favors;

    FavorListCallback(final FavorListListener callback) {
        this.callback = callback;
        this.favors = null;
    }

    @Override
    public void onResponse(final Object response) {
        handleListResponse((String) response);
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        String errorDescript = ErrorHelper.getMessage((Object) error);
        callback.onFavorListError(errorDescript);
    }

    public void handleListResponse(final String response) {
        if (favors == null) {
            favors = new ArrayList<FavorBean>();
        }
        try {
            JSONObject jObject = new JSONObject(response);
            boolean result = jObject.getBoolean("Result");
            if (result) {
                String data = jObject.getString("Data");
                JsonParser parser = new JsonParser();
                // The Data text is reparsed with Gson, and each element is mapped through the
                // shared GsonHolder instance, so its field exclusion rules apply to FavorBean.
                JsonArray Jarray = parser.parse(data).getAsJsonArray();
                // Cleared only once Result is true and Data has been read, so an error reply
                // leaves the previous contents in place.
                favors.clear();
                for (int i = 0; i < Jarray.size(); i++) {
                    JsonElement obj = Jarray.get(i);
                    FavorBean bean = GsonHolder.getGson().fromJson(obj,
                            FavorBean.class);
                    favors.add(bean);
                }
                callback.onFavorListLoaded(favors);
            } else {
                String msgCode = jObject.getString("MSG_CODE");
                callback.onFavorListError(ErrorCodeMessages
                        .translateErrorCode(msgCode));
            }
        } catch (JSONException e) {
            callback.onFavorListError((String)null);
        }
    }

}

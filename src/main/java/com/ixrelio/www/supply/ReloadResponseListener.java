/*
 * Volley callback for a delete request. When the JSON Result is true, it reloads supplies with
 * three empty strings, 0 and 10, and hides the empty view. When Result is false, MSG_CODE goes to
 * the activity's error handler.
 */
package com.ixrelio.www.supply;

import dortevo.framework.net.VolleyCallback;
import android.view.View;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

class ReloadResponseListener implements VolleyCallback {
    final SupplyInfoFragment fragment;

    ReloadResponseListener(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object response) {
        // This assumes the response is a String; any other type throws ClassCastException.
        handleDeleteResult((String) response);
    }

    public void onErrorResponse(VolleyError error) {
        // A network failure only shows a toast and leaves the list as it is.
        this.fragment.showToast("网络异常,请稍后再试");
    }

    public void handleDeleteResult(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("Result")) {
                this.fragment.loadSupplies("", "", "", 0, 10);
                this.fragment.emptyView.setVisibility(View.GONE);
                return;
            }
            this.fragment.getBasicActivity().onErrorResult(object.getString("MSG_CODE"));
        } catch (JSONException e) {
            // Malformed JSON is only logged, so neither the reload nor the error handler runs.
            e.printStackTrace();
        }
    }
}

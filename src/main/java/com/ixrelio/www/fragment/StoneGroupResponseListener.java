/*
 * Handles the network reply to a group request. A failed request shows a network error toast. A
 * reply string is parsed as JSON: a true Result reloads the first page and hides the rank view,
 * and a false one passes MSG_CODE to the activity's error handler.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

class StoneGroupResponseListener implements
        dortevo.framework.net.VolleyCallback {
    StoneGroupResponseListener(StoneGroupFragment stoneGroupFragment) {
        fragment = stoneGroupFragment;
    }

    @Override
    public void onResponse(Object response) {
        // The reply is cast to String before parsing.
        handleResult((String) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showToast("网络异常,请稍后再试");
    }

    public void handleResult(String response) {
        JSONObject result;
        try {
            result = new JSONObject(response);
            // 服务端返回的操作结果
            boolean code = result.getBoolean("Result");
            if (code) {
                fragment.loadFirstPage();
                fragment.rankView.setVisibility(View.GONE);
            } else {
                // 异常
                String msgCode = result.getString("MSG_CODE"); // 异常编码
                fragment.getBasicActivity().onErrorResult(
                        msgCode);
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing key is only printed, and the screen is left unchanged.
            e.printStackTrace();
        }
    }

    final StoneGroupFragment fragment;

}

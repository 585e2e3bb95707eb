/*
 * Handles the reply to a sign-in request. On success it shows a toast, puts the integral total
 * from Data into countText, marks the sign-in text as signed and disables it, then calls
 * scrollAfterDelay(0, 100). A false Result sends MSG_CODE to the activity's error handler, and a
 * network error shows a toast.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Name：SignInResponseHandler <br/>
 */
class SignInResponseHandler extends VolleyResponseHandler {
    final PersonalFragment fragment;

    SignInResponseHandler(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void errorMessage(ErrorResult result) {
        fragment.showToast("网络异常，请检测网络设置");
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getBoolean("Result")) {
                fragment.showToast("签到成功");
                int integral = result.getInt("Data");
                fragment.countText.setText(String.valueOf(integral));
                fragment.signInText.setText("已签");
                fragment.signInText.setEnabled(false);
                fragment.scrollAfterDelay(0, 100);
            } else {
                fragment.getBasicActivity().onErrorResult(result.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            // A malformed reply is only logged, so the screen stays as it was.
            e.printStackTrace();
        }
    }
}

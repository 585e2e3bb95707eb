/*
 * Restores the sign-in state from the server. Data.isDailySign chooses between the signed and
 * unsigned looks, and currentTotalIntegral fills countText in either case.
 */
package com.ixrelio.www.fragment;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Name：SignInfoResponseHandler <br/>
 */
class SignInfoResponseHandler extends VolleyResponseHandler {

    final PersonalFragment fragment;

    SignInfoResponseHandler(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getBoolean("Result")) {
                JSONObject data = result.getJSONObject("Data");
                boolean isDailySign = data.getBoolean("isDailySign");
                int currentTotalIntegral = data.getInt("currentTotalIntegral");
                // Already signed: the text is disabled with the signed label, the card jumps to
                // the slid offset without animating, and canSignIn is cleared.
                if (isDailySign) {
                    fragment.signInText.setText("已签");
                    fragment.signInText.setEnabled(false);
                    fragment.profileCard.setTranslationX(
                            fragment.pendingOffsetX - fragment.pendingOffsetY);
                    fragment.canSignIn = false;
                } else {
                    fragment.signInText.setEnabled(true);
                    fragment.signInText.setText("签到");
                    fragment.profileCard.setTranslationX(0);
                    fragment.canSignIn = true;
                }
                fragment.countText.setText(String.valueOf(currentTotalIntegral));
            } else {
                fragment.getBasicActivity().onErrorResult(result.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            // Both fields are read before any view changes, so a missing key only logs and leaves
            // the views untouched.
            e.printStackTrace();
        }
    }

    /**
     * Network errors are ignored and leave whatever state the views already show.
     */
    @Override
    public void errorMessage(ErrorResult result) {

    }
}

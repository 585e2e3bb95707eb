/*
 * Response listener for PurchaseNotesActivity's user info request. On success it builds a
 * StoneUser from the JSON data, stores it on the activity and refreshes the user view. On failure
 * it passes the error to the activity's error handler.
 */
package com.ixrelio.www.supply;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.www.model.StoneUser;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class UserInfoCallback implements ResponseListener {
    final PurchaseNotesActivity activity;

    UserInfoCallback(PurchaseNotesActivity purchaseNotesActivity) {
        activity = purchaseNotesActivity;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.success) {
            try {
                activity.user = StoneUser.Builder.build(new JSONObject(responseData.data));
                activity.updateUserView();
            } catch (JSONException e) {
                // If the data does not parse, the activity's user and its view keep their previous
                // state.
                e.printStackTrace();
            }
        } else {
            activity.onErrorResult(responseData.error);
        }
    }
}

/*
 * Handles the user-info reply. On success it builds a StoneUser from response.data, stores it on
 * the activity, and binds it to the views. A failure message goes to onErrorResult.
 */
package com.ixrelio.www.supply;

import com.ixrelio.www.model.StoneUser;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class UserInfoResponseListener implements ResponseListener {
    final SupplyNotesActivity activity;

    UserInfoResponseListener(SupplyNotesActivity activity) {
        this.activity = activity;
    }

    public void onResponse(ResponseData response) {
        if (response.success) {
            try {
                // The user is assigned before bindUserInfo, so the activity already holds the new
                // user when binding starts.
                this.activity.user = StoneUser.Builder.build(new JSONObject(response.data));
                this.activity.bindUserInfo();
                return;
            } catch (JSONException e) {
                // Malformed JSON is only logged. The user stays unchanged, and onErrorResult is
                // not called.
                e.printStackTrace();
                return;
            }
        }
        this.activity.onErrorResult(response.message);
    }
}

/*
 * Parses a user-info response into a User and passes it to a UserGetListener, keyed by the code
 * that was requested.
 */
package com.ixrelio.www.utils;

import android.content.Context;

import com.easemob.chatuidemo.domain.User;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoRequest extends VolleyResponseHandler {

    final String userCode;


    final UserGetListener callback;

    UserInfoRequest(Context context, String userCode, UserGetListener callback) {
        super(context);
        this.userCode = userCode;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        JSONObject object = null;
        try {
            object = new JSONObject(response);
            JSONObject data = object.getJSONObject("Data");
            String userCode = data.getString("USER_CODE");
            String userName = data.getString("USER_NAME");
            String userPortrait = data.getString("USER_PORTRAIT");
            // The User takes the requested code, not the USER_CODE from the response.
            User user = new User(this.userCode);
            // An empty or "null" name falls back to the response's USER_CODE as the nick.
            if (userName.equals("") || userName.equals("null"))
                userName = userCode;
            user.setNick(userName);
            user.setAvatar(userPortrait);
            ContactUtils.assignSortHeader(user);
            callback.onUserGet(this.userCode, user);
        } catch (JSONException e) {
            // A missing Data or field stops here without calling the listener; errorMessage does
            // not call it either.
            e.printStackTrace();
        }
    }

    @Override
    public void errorMessage(ErrorResult result) {

    }
}

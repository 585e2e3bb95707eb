/*
 * Parses a user list response into chat User objects and hands them, or an error message, to the
 * callback.
 */
package com.ixrelio.www.api;

import com.easemob.chatuidemo.domain.User;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.utils.ErrorCodeMessages;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UserListParser extends VolleyResponseHandler {

	final ServerApi owner;
	final UserListCallback callback;

	UserListParser(ServerApi owner, UserListCallback callback) {
		super();
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(String response) {
		// A malformed body, or any entry lacking one of the three keys, is printed and reported
		// through onError.
		try {
			JSONObject json = new JSONObject(response);
			// Result false means the body carries an error code in MSG_CODE instead of a Data
			// array.
			boolean result = json.getBoolean("Result");
			if (result) {
				JSONArray array = json.getJSONArray("Data");
				ArrayList<User> users = new ArrayList<User>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					String emUid = obj.getString("EM_UID");
					String nickName = obj.getString("NICK_NAME");
					String userPortrait = obj.getString("USER_PORTRAIT");
					// Each user is keyed by EM_UID, with the nickname and portrait copied from the
					// entry.
					User user = new User(emUid);
					user.setNick(nickName);
					user.setAvatar(userPortrait);
					users.add(user);
				}
				// The callback runs only after every entry has parsed, so a bad entry yields no
				// partial list.
				callback.onSuccess(users);
			} else {
				String errorCode = json.getString("MSG_CODE");
				String message = ErrorCodeMessages.translateErrorCode(errorCode);
				callback.onError(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onError(ErrorCodeMessages.translateErrorCode("ANNLYZE_ERROR"));
		}

	}

	@Override
	public void errorMessage(ErrorResult error) {
		// Network-level failures skip parsing and pass the error result's own message.
		callback.onError(error.message);
	}

}

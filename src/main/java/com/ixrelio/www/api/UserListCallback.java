/*
 * Receives either the parsed users or an error message text.
 */
package com.ixrelio.www.api;

import com.easemob.chatuidemo.domain.User;

import java.util.List;

public interface UserListCallback {
	void onSuccess(List<User> users);

	void onError(String message);
}

/*
 * Gate checks run before user actions. Each named check in a list is tested in order, and a
 * failing check may open an activity and makes the result false. Both list builders return only
 * login_verify, so checkVerify tests login and phone binding.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.content.Intent;

import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.ixrelio.www.activity.ReBindPhoneActivity;
import com.ixrelio.www.activity.SuggestUserLoginActivity;
import com.ixrelio.www.api.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class VerifyUtils {

	public static List<String> getDefaultVerifyList() {
		List<String> verifyList = new ArrayList<String>();
		verifyList.add("login_verify");
		return verifyList;
	}

	public static List<String> getAllVerifyList() {
		List<String> verifyList = new ArrayList<String>();
		verifyList.add("login_verify");
		return verifyList;
	}

	public static boolean checkVerify(Context context) {
		return checkVerifyList(getDefaultVerifyList(), context);
	}

	/**
	 * Consumes the list it is given, removing each entry as it is checked; a null or empty list
	 * passes.
	 */
	public static boolean checkVerifyList(List<String> verifyList,
			Context context) {

		if (verifyList == null || verifyList.isEmpty()) {
			return true;
		}

		while (verifyList.size() > 0) {
			String verify = verifyList.remove(0);
			if (verify.equals("login_verify")) {
				// A user who is not logged in is sent to the login suggestion screen, and the
				// check stops at once.
				if (!DemoHXSDKHelper.getInstance().isLogined()) {
					Intent intent = new Intent(context,
							SuggestUserLoginActivity.class);
					context.startActivity(intent);
					return false;
				}
			} else if (verify.equals("auth_verify")) {
				// auth_verify fails without opening any screen.
				if (!AppSettings.getInstance().getLoginUser(context).hasAuthor()) {
					return false;
				}
			}
			// A logged-in user without a bound phone is sent to rebind it, yet this check still
			// passes.
			if (verify.equals("login_verify")) {
				if (!AppSettings.getInstance().getLoginUser(context).hasBindPhone()) {
					Intent intent = new Intent(context,
							ReBindPhoneActivity.class);
					context.startActivity(intent);
				}
			}
		}
		return true;
	}
}

/*
 * Handles the server reply to a menu save. On success the activity applies the response to the
 * saved list, RESULT_OK is returned with an empty intent, the screen finishes with push_bottom_out
 * and the progress view is hidden. On error it only hides the progress view and keeps the screen
 * open.
 */
package com.ixrelio.www.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;

import java.util.ArrayList;

class MenuEditSaveCallback extends VolleyResponseHandler {
	final MenuEditActivity activity;
	final ArrayList list;

	MenuEditSaveCallback(MenuEditActivity activity, Context context, ArrayList list) {
		super(context);
		this.activity = activity;
		this.list = list;
	}

	@Override public void onResponse(String response) {
		activity.handleSaveResponse(response, this.list);
		Intent intent = new Intent();
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		activity.overridePendingTransition(0, R.anim.push_bottom_out);
		activity.dismissProgressView();
	}

	@Override public void errorMessage(ErrorResult error) {
		activity.dismissProgressView();
	}
}

/*
 * Callback for the supply detail load. initialized is cleared first on both outcomes, so the
 * reload listener can act again. A success passes the raw response to onSupplyDetailResult, and a
 * failure shows the retry hint on deletedHint.
 */
package com.ixrelio.www.push;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.R;

class NoteItemPageLoadCallback extends VolleyResponseHandler {
	final SupplyAndDemmandNoteItemActivity activity;

	NoteItemPageLoadCallback(SupplyAndDemmandNoteItemActivity activity,
			Context ctx) {
		super(ctx);
		this.activity = activity;
	}

	@Override
	public void onResponse(String value) {
		activity.initialized = false;
		activity.onSupplyDetailResult(value);
	}

	@Override
	public void errorMessage(ErrorResult result) {

		activity.initialized = false;
		// Sets the same failure look as the purchase load callback, which the reload listener
		// later restores.
		activity.deletedHint.setBackgroundResource(R.drawable.button_bg_refresh);
		int textColor = activity.getResources().getColor(R.color.theme_black);
		activity.deletedHint.setTextColor(textColor);
		activity.deletedHint.setText("加载失败,点击重试");
	}
}

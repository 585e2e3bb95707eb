/*
 * Passes the raw query response to the block check activity's loadCheckList. On a network error it
 * leaves the loading state: it hides the loading views, restores the default loading text and
 * re-enables the search button.
 */
package com.ixrelio.www.checkstore;

import android.content.Context;
import android.view.View;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class StorehouseQueryCallback extends VolleyResponseHandler {
	final BlockCheckActivity activity;

	StorehouseQueryCallback(BlockCheckActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(String s) {
		activity.loadCheckList(s);
	}

	@Override
	public void errorMessage(ErrorResult errorResult) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.loadingText.setVisibility(View.GONE);
		activity.loadingText.setText("查找库存中，请稍等...");
		activity.searchButton.setEnabled(true);
	}
}

/*
 * Checks the search box before a search runs; empty or whitespace-only input shows a prompt toast
 * instead of searching.
 */
package com.ixrelio.www.supply.location;

import android.text.TextUtils;
import android.view.View;

class DianPingSearchClickListener implements View.OnClickListener {
	final DianPingLocatActivity activity;

	DianPingSearchClickListener(DianPingLocatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String key = activity.searchInput.getText().toString().trim();
		boolean isKeyEmpty = TextUtils.isEmpty(key);
		if (isKeyEmpty) {
			activity.toast("请输入关键词");
		} else {
			// doSearch takes no argument and reads the input again itself, so the trimmed key here
			// only decides whether the call happens.
			activity.doSearch();
		}
	}

}

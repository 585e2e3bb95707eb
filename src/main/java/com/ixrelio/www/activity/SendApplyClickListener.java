/*
 * Handles the text entered for a group join request. It shows progress, passes the text to the
 * group header's sendApply, then shows a toast and hides the progress view.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.utils.TextInputClickListener;

class SendApplyClickListener extends TextInputClickListener {
	final GroupSearchActivity activity;
	final HxGroupHeader header;
	SendApplyClickListener(GroupSearchActivity groupsearchactivity,
			HxGroupHeader hxgroupheader) {
		super();
		activity = groupsearchactivity;
		header = hxgroupheader;
	}

	@Override
	public void onClick(View view, String s) {
		activity.showProgressView("发送请求中...");
		header.sendApply(s);
		activity.toast("发送成功");
		activity.dismissProgressView();
	}
}

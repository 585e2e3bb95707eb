/*
 * Row click handler made for each bound row. It holds that row's NotifyCenterInfo and passes it to
 * the adapter's openNotifyInfo when tapped.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.ixrelio.contentobj.NotifyCenterInfo;

class MessageListItemClickListener implements View.OnClickListener {
	final NotifyCenterInfo info;
	final MessageListAdapter adapter;

	MessageListItemClickListener(MessageListAdapter adapter, NotifyCenterInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		this.adapter.openNotifyInfo(this.info);
	}
}

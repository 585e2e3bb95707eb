/*
 * Opens the share web page for one hot-stone grid cell. It passes that item's share window
 * parameters as the "params" extra and starts the activity from the adapter's context.
 */
package com.ixrelio.www.adapter;

import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.MainDataInfo;
import com.ixrelio.www.webkit.HtmlShareActivity;

class HotStoneClickListener implements View.OnClickListener {

	final MainDataInfo.HotStoneAndMatriaInfo info;
	final HotStoneGridAdapter adapter;

	HotStoneClickListener(HotStoneGridAdapter adapter, MainDataInfo.HotStoneAndMatriaInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, HtmlShareActivity.class);
		intent.putExtra("params", info.shareWindowParams);
		adapter.context.startActivity(intent);
	}
}

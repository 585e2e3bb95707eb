/*
 * Click handler for an enterprise grid cell that starts HtmlShareActivity with the entry's
 * shareWindowParams under the "params" extra, reaching the context through OfficeGridAdapter and
 * its MainHomeAdapter.
 */
package com.ixrelio.www.adapter;

import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.MainDataInfo.OfficeDataInfo;
import com.ixrelio.www.webkit.HtmlShareActivity;

class OfficeShareClickListener implements View.OnClickListener {
	final OfficeGridAdapter owner;
	final OfficeDataInfo info;

	OfficeShareClickListener(OfficeGridAdapter owner, OfficeDataInfo hotWindowParams) {
		this.owner = owner;
		this.info = hotWindowParams;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(owner.owner.context, HtmlShareActivity.class);
		intent.putExtra("params", info.shareWindowParams);
		owner.owner.context.startActivity(intent);
	}
}

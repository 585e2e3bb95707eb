/*
 * Click handler for a case page that starts HtmlShareActivity with the case's shareWindowParams
 * under the "params" extra, reaching the context through the CasePagerAdapter and then its
 * MainHomeAdapter.
 */
package com.ixrelio.www.adapter;

import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.MainDataInfo;
import com.ixrelio.www.webkit.HtmlShareActivity;

class CaseShareClickListener implements View.OnClickListener {
	final CasePagerAdapter owner;
	final MainDataInfo.CaseDataInfo info;

	CaseShareClickListener(CasePagerAdapter owner, MainDataInfo.CaseDataInfo hotWindowParams) {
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

/*
 * Click handler for the enterprise section header that opens the "ENTERPRISE" command through
 * ActivityNavigator with the home adapter's context.
 */
package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.www.utils.ActivityNavigator;

class EnterpriseTagClickListener implements View.OnClickListener {
	final MainHomeAdapter owner;

	EnterpriseTagClickListener(MainHomeAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openCommand(owner.context, "ENTERPRISE");
	}
}

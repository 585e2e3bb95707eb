/*
 * Click handler for the case section header that opens the "CASE" command through
 * ActivityNavigator with the home adapter's context.
 */
package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.www.utils.ActivityNavigator;

class CaseTagClickListener implements View.OnClickListener {
	final MainHomeAdapter owner;

	CaseTagClickListener(MainHomeAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openCommand(owner.context, "CASE");
	}
}

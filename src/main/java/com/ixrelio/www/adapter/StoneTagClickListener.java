/*
 * Click handler for the stone section header that opens the "STONE" command through
 * ActivityNavigator with the home adapter's context.
 */
package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.www.utils.ActivityNavigator;

class StoneTagClickListener implements View.OnClickListener {
	final MainHomeAdapter owner;

	StoneTagClickListener(MainHomeAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openCommand(owner.context, "STONE");
	}
}
